/*
 * Preset is a read-only holder for app-wide configuration. It carries image URLs, a FAQ URL, a
 * group id, coin rewards, exchange and generation ratios, limits, durations, a subscription name
 * and a nested Splash. Each value is filled from outside and exposed through a getter with no
 * processing.
 */
package com.drabenix.live.bean;

public class Preset {


    private String appQRCodeImg;
    private String faqurl;
    private int firstBindingCoins;
    private int firstLandCoins;
    /**
     * gemExchangeRatio is the only fractional value here; the other ratios are whole numbers.
     */
    private float gemExchangeRatio;
    private int gemGenerateRatio;
    private String gongzonghaoQRCodeImg;
    private int grabAppealExpireDays;
    private int homeFeedDuration;
    private int inviteCoins;
    private int inviterCoins;
    private int minWithdraw;
    private String QQGroup;
    private int scoreExchangeRatio;
    /**
     * A nested object that is deserialized along with the preset and returned as is.
     */
    private Splash splash;
    private String wechatSubscriptionName;
    private int userBirthDay;
    private int userModifyMax;
    private int userPurchaseMax;

    public String getAppQRCodeImg() {
        return appQRCodeImg;
    }

    public String getFaqurl() {
        return faqurl;
    }

    public int getFirstBindingCoins() {
        return firstBindingCoins;
    }

    public int getFirstLandCoins() {
        return firstLandCoins;
    }

    public float getGemExchangeRatio() {
        return gemExchangeRatio;
    }

    public int getGemGenerateRatio() {
        return gemGenerateRatio;
    }

    public String getGongzonghaoQRCodeImg() {
        return gongzonghaoQRCodeImg;
    }

    public int getGrabAppealExpireDays() {
        return grabAppealExpireDays;
    }

    public int getHomeFeedDuration() {
        return homeFeedDuration;
    }

    public int getInviteCoins() {
        return inviteCoins;
    }

    public int getInviterCoins() {
        return inviterCoins;
    }

    public int getMinWithdraw() {
        return minWithdraw;
    }

    public String getQQGroup() {
        return QQGroup;
    }

    public int getScoreExchangeRatio() {
        return scoreExchangeRatio;
    }

    public Splash getSplash() {
        return splash;
    }

    public int getUserBirthDay() {
        return userBirthDay;
    }

    public int getUserModifyMax() {
        return userModifyMax;
    }

    public int getUserPurchaseMax() {
        return userPurchaseMax;
    }

    public String getWechatSubscriptionName() {
        return wechatSubscriptionName;
    }
}

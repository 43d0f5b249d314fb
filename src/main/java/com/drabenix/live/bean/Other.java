/*
 * Other describes a balance change that carries either coins or a score, along with a title, a
 * type and a battlefield type. getChange formats whichever amount is present as a signed display
 * string.
 */
package com.drabenix.live.bean;

public class Other {
    private Integer coins;
    private Integer score;
    private String title;
    private int type;
    private int battlefieldType;
    public int getBattlefieldType() {
        return battlefieldType;
    }

    /**
     * Coins take precedence whenever they are non-null; otherwise the score is used. Values of
     * zero or more get an explicit "+": coins = 5 gives "+5" with the coin suffix, and coins = -3
     * gives "-3" with the same suffix.
     */
    public String getChange() {
        if (coins != null) {
            if (coins>=0){
                return "+"+coins + "金币";
            }
            return coins + "金币";
        } else {
            if (score>=0){
                return  "+"+score + "奖票";
            }
            return score + "奖票";
        }
    }

    public Integer getCoins() {
        return coins;
    }

    public Integer getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}

/*
 * Carries the user's coins and age, the real-name binding reward and an integer result.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.network.okhttp.BaseResp;

public class RealNameResp extends BaseResp {

    // 用户金币
    private int user_coins;

    // 用户年龄
    private int user_age;

    // 奖励数量
    private int bindingIdcardCoins;

    private int result;

    public int getAge() {
        return user_age;
    }

    /**
     * Returns the bindingIdcardCoins field; likewise getAge reads user_age and getUserCoins reads
     * user_coins.
     */
    public int getRealNameAward() {
        return bindingIdcardCoins;
    }

    public int getResult() {
        return result;
    }

    public int getUserCoins() {
        return user_coins;
    }
}

/*
 * Carries the user together with an expire time, an expire coin count and an adult-mode flag.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.User;
import com.drabenix.live.network.okhttp.BaseResp;

public class UserInfoResp extends BaseResp {

    private User user;
    /**
     * expire_time is a long and expire_coins an int, and both read as 0 when they are absent.
     */
    private long expire_time;
    private int  expire_coins;
    private int adultMode;

    public int getAdultMode() {
        return adultMode;
    }

    public int getExpire_coins() {
        return expire_coins;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public User getUser() {
        return user;
    }
}

/*
 * Returns the logged-in user along with two separate token strings, an adult-mode flag and
 * optional first-land values.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.User;
import com.drabenix.live.network.okhttp.BaseResp;

public class LoginResp extends BaseResp {
    private User user;

    private String access_token;

    private String token;

    private int adultMode;

    /**
     * These are Integer rather than int, so callers must handle null when the values are absent,
     * while adultMode defaults to 0.
     */
    private Integer firstland;
    private Integer firstlandCoins;

    public String getAccessToken() {
        return access_token;
    }

    public int getAdultMode() {
        return adultMode;
    }

    public Integer getFirstland() { return firstland; }

    public Integer getFirstlandCoins() {
        return firstlandCoins;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}

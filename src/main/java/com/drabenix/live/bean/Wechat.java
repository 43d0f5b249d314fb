/*
 * Holds a single app id, exposed only through its getter.
 */
package com.drabenix.live.bean;

public class Wechat {
    private String appid;

    public String getAppid() {
        return appid;
    }
}

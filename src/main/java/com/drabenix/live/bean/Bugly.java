/*
 * Holds one appid string, read through getAppid and with no setter.
 */
package com.drabenix.live.bean;

public class Bugly {

    private String appid;

    public String getAppid() {
        return appid;
    }

}

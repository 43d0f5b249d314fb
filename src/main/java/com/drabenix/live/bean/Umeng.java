package com.drabenix.live.bean;

/**
 * Holds an app key and a message secret, which are read-only here because the class has no
 * setters.
 */
public class Umeng {
    private String appkey;
    private String messageSecret;

    public String getAppkey() {
        return appkey;
    }

    public String getMessageSecret() {
        return messageSecret;
    }

}

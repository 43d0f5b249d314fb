/*
 * Carries app configuration in one response: splash, WeChat, Umeng and Bugly settings, plus an
 * arcade link and two integer flags.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Bugly;
import com.drabenix.live.bean.Splash;
import com.drabenix.live.bean.Umeng;
import com.drabenix.live.bean.Wechat;
import com.drabenix.live.network.okhttp.BaseResp;

public class AppInfoResp extends BaseResp {

    private Splash splash;
    private Wechat wechat;
    private Umeng umeng;
    private Bugly bugly;
    private String arcadeLink;
    /**
     * Because verify and arcadeMode are primitive ints, they read as 0 whenever they were never
     * assigned.
     */
    private int verify;
    private int arcadeMode;

    public String getArcadeLink() {
        return arcadeLink;
    }

    public int getArcadeMode() {
        return arcadeMode;
    }

    public Bugly getBugly() {
        return bugly;
    }

    public Splash getSplash() {
        return splash;
    }

    public Umeng getUmeng() {
        return umeng;
    }

    public int getVerify() {
        return verify;
    }

    public Wechat getWechat() {
        return wechat;
    }
}

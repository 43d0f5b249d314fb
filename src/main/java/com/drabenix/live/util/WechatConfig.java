/*
 * Holds the WeChat OpenSDK API object and starts the WeChat login request. The app id comes from a
 * public static field that other code sets; getApi creates the API object for that id and
 * recreates it when the id has changed, and registerWechat uses it to register the app and send
 * the authorisation request. Both methods synchronize on the class, so the cached object and its
 * id stay in step.
 */
package com.drabenix.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.drabenix.live.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat OpenSDK access. {@link #wechatAppId} is set from app/info before login;
 * {@link #registerWechat()} registers that app id and sends the login authorisation request, whose
 * answer (the auth code) arrives in {@code wxapi.WXEntryActivity} via {@link #getApi()}.
 */
public final class WechatConfig {

    public static final String SCOPE_USERINFO = "snsapi_userinfo";
    public static final String AUTH_STATE = "drabenix_live_login";

    /** The WeChat app id (from app/info "wechat.appid"). */
    public static String wechatAppId;

    private static IWXAPI api;
    private static String apiAppId;

    private WechatConfig() {
    }

    /** The API object for {@link #wechatAppId} (created on first use). */
    public static synchronized IWXAPI getApi() {
        Context context = MyApplication.getInstance();
        // TextUtils.equals also treats two nulls as equal, so a null id is cached like any other;
        // a changed id replaces the object on the next call.
        if (api == null || !TextUtils.equals(apiAppId, wechatAppId)) {
            api = WXAPIFactory.createWXAPI(context, wechatAppId, true);
            apiAppId = wechatAppId;
        }
        return api;
    }

    /**
     * Registers the app id with WeChat and starts the WeChat login: sends {@link SendAuth.Req}
     * (scope snsapi_userinfo). Shows a toast when WeChat is not installed or the request is refused.
     */
    public static synchronized void registerWechat() {
        if (TextUtils.isEmpty(wechatAppId)) {
            ToastUtil.showShortToast("微信登录暂不可用");
            return;
        }
        IWXAPI wxapi = getApi();
        // Registered before the installation check and the request, so WeChat knows the app id by
        // the time the request is sent.
        wxapi.registerApp(wechatAppId);
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.showShortToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USERINFO;
        // WeChat returns this state with the login answer, where it can be compared to match the
        // answer to this request.
        req.state = AUTH_STATE;
        // sendReq returns false when the request could not be handed to WeChat; true only means it
        // was sent, and the result arrives later.
        if (!wxapi.sendReq(req)) {
            ToastUtil.showShortToast("微信登录请求失败");
        }
    }
}

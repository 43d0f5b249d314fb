/*
 * Receives WeChat SDK results, turning a login authorization into a server login and reporting
 * share outcomes by toast. An incoming intent reaches onResp through the SDK's handleIntent. A
 * successful login passes its code to loginWithCode, which sends a signed request. On an ok reply
 * it may store the user and open MainActivity, then posts a LoginEvent on EventBus with code 1 or
 * 0. The activity finishes right after onResp, so the server reply arrives later through the
 * observer.
 */
package com.drabenix.live.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.LoginResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.util.WechatConfig;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import event.LoginEvent;

import java.util.TreeMap;

/**
 * Receives results through WechatConfig's API: onCreate and onNewIntent hand each incoming intent
 * to it, passing this activity as the IWXAPIEventHandler callback.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private final String LOG_TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        WechatConfig.getApi().handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so later getIntent calls return this newer one rather than
        // the launch intent.
        setIntent(intent);
        WechatConfig.getApi().handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat to the app are not acted on.
     */
    @Override
    public void onReq(BaseReq baseRequest) {
    }

    @Override
    public void onResp(BaseResp baseResponse) {
        // A getType() of 1 is handled as a login result and 2 as a share result. In both, errCode is 0 on
        // success, -2 on cancel and -4 on denial; other values only finish.
        if (baseResponse.getType() == 1) {
            switch (baseResponse.errCode) {
                case 0:
                    // The cast is made only here, for code 0 of type 1; code is the code sent to the
                    // server.
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResponse;
                    loginWithCode(authResp.code);
                    break;
                case -2:
                    ToastUtil.show("取消登录");
                    break;
                case -4:
                    ToastUtil.show("登录授权拒绝");
                    break;
                default:
                    break;
            }
        } else if (baseResponse.getType() == 2) {
            switch (baseResponse.errCode) {
                case 0:
                    ToastUtil.show("分享成功");
                    break;
                case -2:
                    ToastUtil.show("取消分享");
                    break;
                case -4:
                    ToastUtil.show("分享被拒绝");
                    break;
                default:
                    break;
            }
        }

        // Runs for every response type and code, including unhandled ones. The login request is
        // still pending here, so its observer runs after the activity has finished and still uses
        // it to start MainActivity.
        finish();
    }

    /**
     * The code is added to the common parameters in a TreeMap, which keeps keys sorted, before the
     * map is turned into a signed body. Only onNext is overridden, and a reply whose isOk is false
     * posts no event.
     */
    private void loginWithCode(String code) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("code", code);
        ApiRequests.loginByWechat(RequestParams.buildSignedBody(params), new BaseObserver<LoginResp>() {
            @Override
            public void onNext(LoginResp response) {
                super.onNext(response);

                if (response.isOk()) {
                    LoginEvent event = new LoginEvent();

                    // With idcard 1 the age decides: for example age 17 stores nothing, opens
                    // nothing and posts code 0, while age 18 stores, opens MainActivity and posts
                    // code 1. With any other idcard value the age is not checked and code 1 is
                    // posted.
                    if (response.getUser().getIdcard() == 1) {
                        if (response.getUser().getAge() >= 18) {
                            saveLoginAndOpenMain(response);
                            event.setCode(1);
                        } else {
                            event.setCode(0);
                        }
                    } else {
                        saveLoginAndOpenMain(response);
                        event.setCode(1);
                    }

                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * User, token and adult mode are all written to AppStorage before MainActivity is started.
     */
    private void saveLoginAndOpenMain(@NonNull LoginResp response) {
        AppStorage.saveUser(response.getUser());
        AppStorage.saveToken(response.getToken());
        AppStorage.saveAdultMode(response.getAdultMode());
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }
}

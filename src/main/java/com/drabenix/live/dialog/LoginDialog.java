/*
 * Centered, non-cancelable login form. submit checks that both fields are filled, then fetches app
 * info. Only after an OK reply does it store the Bugly, verify and arcade settings, run the
 * startup steps and call login. login sends the two fields as a signed request and turns the reply
 * into a LoginEvent. It saves the session and opens MainActivity only when the account is
 * accepted.
 */
package com.drabenix.live.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.drabenix.live.MyApplication;
import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.AppInfoResp;
import com.drabenix.live.network.okhttp.response.LoginResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.util.UpgradeHelper;
import com.drabenix.live.R;

import java.util.TreeMap;

import app.databinding.DialogInputBinding;
import event.LoginEvent;
import org.greenrobot.eventbus.EventBus;

public class LoginDialog extends BaseDialogFragment<DialogInputBinding> {

    @Override
    protected void initView() {
        binding.setInputActions(new LoginClickHandler());
        setCancelable(false);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public class LoginClickHandler {

        public void close() {
            dismiss();
        }

        public void submit() {
            String username = binding.editTitle.getText().toString();
            String password = binding.editContent.getText().toString();
            // The username is checked first, so with both fields empty only the account prompt
            // appears.
            if (TextUtils.isEmpty(username)) {
                ToastUtil.showShortToast("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShortToast("请输入密码");
                return;
            }

            // If the app info call fails or is not OK, nothing else in this chain runs and no
            // login request is sent.
            ApiRequests.loadAppInfo(new BaseObserver<AppInfoResp>() {
                @Override
                public void onNext(@NonNull AppInfoResp resp) {
                    super.onNext(resp);
                    if (resp.isOk()) {
                        // The static Bugly app id is assigned before initBugly is called with the
                        // application.
                        UpgradeHelper.buglyAppId = resp.getBugly().getAppid();
                        UpgradeHelper.initBugly(MyApplication.getInstance());

                        AppStorage.setVerify(resp.getVerify());
                        AppStorage.setArcadeMode(resp.getArcadeMode());
                        AppStorage.setArcadeUrl(resp.getArcadeLink());

                        // These three startup calls run before the login request is sent, whatever
                        // its outcome.
                        enterApp();
                        loadPresetInfo();
                        preloadVideos();
                        login(username, password);
                    }
                }
            });
        }
    }

    private void login(String username, String password) {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // The password field is sent under the vericode key, next to the mobile number.
        params.put("mobile", username);
        params.put("vericode", password);

        ApiRequests.loginByVericode(RequestParams.buildSignedBody(params), new BaseObserver<LoginResp>() {

            @Override
            public void onNext(@NonNull LoginResp resp) {
                // An invalid reply clears the stored login, and any other non-OK reply shows a
                // credential error toast. In both cases the non-OK branch below then shows a
                // second failure toast.
                if (resp.invalid()) {
                    AppStorage.logout();
                } else if (!resp.isOk()) {
                    ToastUtil.showToast("账号或密码错误",0);
                }
                if (resp.isOk()) {
                    LoginEvent event = new LoginEvent();
                    // When idcard is 1, users under 18 get status 0 and nothing is saved. Age 18
                    // or more, or any other idcard value, saves the session and gives status 1.
                    // The event is posted and the dialog dismissed in every OK case.
                    if (resp.getUser().getIdcard() == 1) {
                        if (resp.getUser().getAge() >= 18) {
                            saveLoginInfo(resp);
                            event.setStatus(1);
                        } else {
                            event.setStatus(0);
                        }
                    } else {
                        saveLoginInfo(resp);
                        event.setStatus(1);
                    }
                    EventBus.getDefault().post(event);
                    dismiss();
                } else {
                    ToastUtil.showShortToast("登录失败");
                }
            }
        });
    }

    private void saveLoginInfo(@NonNull LoginResp resp) {
        // User, token and adult mode are stored before MainActivity is started.
        AppStorage.saveUser(resp.getUser());
        AppStorage.setToken(resp.getToken());
        AppStorage.setAdultMode(resp.getAdultMode());

        Intent intent = new Intent();
        intent.setClass(getContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getStyleResId() {
        return R.style.CenterDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mobile_login;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
}

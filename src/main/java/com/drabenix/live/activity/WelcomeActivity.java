/*
 * Splash screen that decides where the user goes. If the rules are agreed and a token exists, it
 * loads user info and app info in parallel. An OK user reply with status 1 saves the user and
 * adult mode, then after 3 seconds goToMain initialises state and opens MainActivity. A non-OK
 * reply or a network error goes to LoginActivity after 3 seconds, and a user with any other status
 * is logged out and sent through goToWelcomeDelayed. The app-info reply only stores settings, and
 * nothing orders it against the switch to the main screen.
 */
package com.drabenix.live.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.AppInfoResp;
import com.drabenix.live.network.okhttp.response.UserInfoResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.UpgradeHelper;

import io.reactivex.disposables.Disposable;

import app.databinding.BaseViewBinding;

public class WelcomeActivity extends BaseActivity<BaseViewBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean isLightSystemUi() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private void goToLogin2() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void goToMain() {
        // These base-class setup calls run before MainActivity starts and before this screen
        // finishes.
        initAppState();
        loadPresetInfo();
        prefetchVideos();
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void delayedGoToLogin() {
        // Waits 3000 ms, so the splash stays up for at least three seconds after the reply or
        // error.
        new Handler().postDelayed(this::goToLogin2, 3000);
    }

    private void delayedGoToMain() {
        new Handler().postDelayed(this::goToMain, 3000);
    }

    @Override
    protected void initView2() {
        // Both conditions are required. Otherwise login follows after 3 seconds with no network
        // call.
        if (AppStorage.isAgreeRule() && AppStorage.hasToken()) {
            ApiRequests.loadUserInfo(new BaseObserver<UserInfoResp>() {
                @Override
                public void onNext(@NonNull UserInfoResp userInfoResp) {
                    super.onNext(userInfoResp);
                    if (userInfoResp.isOk()) {
                        // Any status other than 1 clears the stored session before anything is
                        // saved.
                        if (userInfoResp.getUser().getStatus() != 1) {
                            AppStorage.logout();
                            goToWelcomeDelayed();
                            return;
                        }
                        AppStorage.saveUser(userInfoResp.getUser());
                        AppStorage.setAdultMode(userInfoResp.getAdultMode());
                        delayedGoToMain();
                    } else {
                        delayedGoToLogin();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    delayedGoToLogin();
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    super.onSubscribe(disposable);
                    // Only the user-info subscription is handed to addDisposable. The app-info
                    // request is not.
                    addDisposable(disposable);
                }
            });
            ApiRequests.loadAppInfo(new BaseObserver<AppInfoResp>() {
                @Override
                public void onNext(@NonNull AppInfoResp appInfoResp) {
                    super.onNext(appInfoResp);
                    if (appInfoResp.isOk()) {
                        // The Bugly app id goes into a static field of UpgradeHelper, and the
                        // remaining values into AppStorage.
                        UpgradeHelper.buglyAppId = appInfoResp.getBugly().getAppid();
                        AppStorage.setVerify(appInfoResp.getVerify());
                        AppStorage.setArcadeMode(appInfoResp.getArcadeMode());
                        AppStorage.setArcadeUrl(appInfoResp.getArcadeLink());
                    }
                }
            });
        } else {
            delayedGoToLogin();
        }
    }
}

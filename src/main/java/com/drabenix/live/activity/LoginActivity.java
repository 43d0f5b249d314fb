/*
 * Login screen that gates both login buttons on a consent checkbox, which is shown as the selected
 * state of logoImage. A privacy dialog appears on start. Agreeing sets agreed, which lets
 * toggleAgreement tick the box; disagreeing opens a second, protocol dialog. WeChat login first
 * loads app info from the server, stores the returned config and runs the app's setup steps. The
 * login outcome arrives as a LoginEvent, which either finishes the screen or shows the minor-user
 * notice.
 */
package com.drabenix.live.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.MyApplication;
import com.drabenix.live.R;
import com.drabenix.live.dialog.LoginDialog;
import com.drabenix.live.dialog.MessageDialog;
import com.drabenix.live.dialog.PrivacyDialog;
import com.drabenix.live.dialog.ProtocolDialog;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.AppInfoResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.util.UpgradeHelper;
import com.drabenix.live.util.WechatConfig;

import callback.PrivacyCallback;

import app.databinding.LoginOptionBinding;

import event.LoginEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<LoginOptionBinding>
        implements PrivacyCallback {

    /**
     * Set by onAgree and by the protocol dialog's onDisagree, and cleared when the box is
     * unticked. While it is false, tapping the checkbox reopens the privacy dialog instead of
     * ticking it.
     */
    private boolean agreed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isLightSystemUi() {
        return true;
    }

    @Override
    public boolean isBackConfirmEnabled() {
        return true;
    }

    /**
     * The WeChat and Bugly app ids are assigned before initBugly and registerWechat run. A
     * response that is not ok changes nothing.
     */
    private void fetchAppInfo() {
        ApiRequests.loadAppInfo(new BaseObserver<AppInfoResp>() {
            @Override
            public void onNext(@NonNull AppInfoResp resp) {
                super.onNext(resp);
                if (resp.isOk()) {
                    WechatConfig.wechatAppId = resp.getWechat().getAppid();
                    UpgradeHelper.buglyAppId = resp.getBugly().getAppid();
                    UpgradeHelper.initBugly(MyApplication.getInstance());
                    AppStorage.setVerify(resp.getVerify());
                    AppStorage.setArcadeMode(resp.getArcadeMode());
                    AppStorage.setArcadeUrl(resp.getArcadeLink());
                    LoginActivity.this.initAppState();
                    LoginActivity.this.loadPresetInfo();
                    LoginActivity.this.prefetchVideos();
                    WechatConfig.registerWechat();
                }

            }
        });
    }

    /**
     * Closes the minor-user notice when its button is tapped.
     */
    private static void dismissTip(MessageDialog dialog, View view) {
        dialog.dismiss();
    }

    public class LoginActions {
        private void showAgreementDialog() {
            LoginDialog dialog = new LoginDialog();
            dialog.showWithTag(LoginActivity.this.getSupportFragmentManager());
        }

        public void toggleAgreement() {
            // Three cases: a ticked box is unticked and consent is cleared; with consent already
            // given, the box is ticked; otherwise the privacy dialog opens, at most once per
            // second.
            if (binding.logoImage.isSelected()) {
                binding.logoImage.setSelected(false);
                agreed = false;
            } else if (agreed) {
                binding.logoImage.setSelected(true);
            } else {
                long timestamp = System.currentTimeMillis();
                // lastBackPressTime is the same timestamp the login buttons use for their 300 ms
                // tap filter, so a recent login tap also holds back this dialog for up to a
                // second.
                if (timestamp - lastBackPressTime > 1000) {
                    PrivacyDialog dialog = new PrivacyDialog();
                    dialog.setListener(LoginActivity.this);
                    dialog.showWithTag(LoginActivity.this.getSupportFragmentManager());
                    lastBackPressTime = System.currentTimeMillis();
                }
            }
        }

        /**
         * Needs the box ticked, and only starts the app-info fetch; this screen reacts to login
         * results in onLoginSuccess.
         */
        public void onWechatLogin() {
            long timestamp = System.currentTimeMillis();
            // ignore taps within 300 ms of the previous one
            if (timestamp - lastBackPressTime > 300) {
                if (binding.logoImage.isSelected()) {
                    LoginActivity.this.fetchAppInfo();
                } else {
                    ToastUtil.showShortToast("请先阅读并同意 服务协议和隐私政策");
                }
            }
            // The timestamp is updated even for ignored taps, so steady rapid tapping keeps each
            // tap inside the window.
            lastBackPressTime = System.currentTimeMillis();
        }

        /**
         * Same tap filter and consent check as WeChat login, but it opens LoginDialog instead.
         */
        public void onOtherLogin() {
            long timestamp = System.currentTimeMillis();
            if (timestamp - lastBackPressTime > 300) {
                if (binding.logoImage.isSelected()) {
                    showAgreementDialog();
                } else {
                    ToastUtil.showShortToast("请先阅读并同意 服务协议和隐私政策");
                }
            }
            lastBackPressTime = System.currentTimeMillis();
        }

        public void showPrivacyPolicy() {
            H5WebActivity.openWeb(LoginActivity.this, "web_privacy");
        }

        public void showUserProtocol() {
            H5WebActivity.openWeb(LoginActivity.this, "web_protocol");
        }
    }

    @Override
    protected void initView2() {
        this.binding.setLoginMode(new LoginActions());
        // The box starts unticked, and the privacy dialog is shown at once every time the screen
        // is created.
        binding.logoImage.setSelected(false);
        PrivacyDialog dialog = new PrivacyDialog();
        dialog.setListener(this);
        dialog.showWithTag(this.getSupportFragmentManager());
    }

    @Override
    public void onDisagree() {
        // Disagreeing with the privacy dialog opens ProtocolDialog rather than leaving the screen.
        showPrivacyDialog();
    }

    @Override
    public void onAgree() {
        agreed = true;
    }

    private void showPrivacyDialog() {
        ProtocolDialog dialog = new ProtocolDialog();
        dialog.setListener(new ProtocolDialog.ProtocolListener() {
            @Override
            public void onAgree() {
                // This branch clears the agree-rule flag, logs out and opens MainActivity; this
                // screen itself is not finished here.
                AppStorage.setAgreeRule(false);
                AppStorage.logout();
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, MainActivity.class);
                LoginActivity.this.startActivity(intent);
            }

            @Override
            public void onDisagree() {
                // This branch counts as consent, so the box can be ticked afterwards.
                agreed = true;
            }
        });
        dialog.showWithTag(getSupportFragmentManager());
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onLoginSuccess(@NonNull LoginEvent event) {
        // Result 1 means success. Any other value is treated as the minor-user case, and the
        // screen stays open.
        if (event.getResult() == 1) {
            ToastUtil.showShortToast("登录成功");
            this.finish();
        } else {
            final MessageDialog dialog = new MessageDialog();
            dialog.setTitle("防沉迷提醒");
            dialog.setContent("为守护未成年人的成长环境，本应用不向未成年人提供娱乐服务。检测到您是未成年用户，您不能登录本应用");
            dialog.setButtonListener((view) -> {
                dismissTip(dialog, view);
            });
            dialog.showWithTag(this.getSupportFragmentManager());
        }
    }
}

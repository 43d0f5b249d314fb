/*
 * Account-deletion screen. On start it asks the server whether the user has a bound real-name ID
 * and caches the answer in realNameVerified. A tap on the action button opens IdCardInputDialog
 * for verified users and IdCardDialog for everyone else. The dialog result comes back as an
 * IdCardEvent over EventBus, which is why useEventBus returns true, and onUnregister turns it into
 * a signed unregister request.
 */
package com.drabenix.live.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.dialog.CountdownDialog;
import com.drabenix.live.dialog.IdCardDialog;
import com.drabenix.live.dialog.IdCardInputDialog;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.RealNameResp;
import com.drabenix.live.network.okhttp.response.UserInfoResp;
import com.drabenix.live.util.ToastUtil;

import java.util.TreeMap;

import app.databinding.HeaderBinding;

import event.IdCardEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnregisterActivity extends BaseActivity<HeaderBinding> {
    /**
     * Stays false until the status request returns OK with result 1. A tap before the reply
     * arrives, or after a failed request, therefore opens IdCardDialog.
     */
    private boolean realNameVerified;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }

    @Override
    protected boolean isLightSystemUi() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void loadRealNameStatus() {
        ApiRequests.loadIdCardBinded(new BaseObserver<RealNameResp>() {
            @Override
            public void onNext(@NonNull RealNameResp realNameResp) {
                super.onNext(realNameResp);
                if (realNameResp.isOk()) {
                    // Only result 1 counts as verified. A non-OK response leaves the previous
                    // value untouched.
                    realNameVerified = realNameResp.getResult() == 1;
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showUnregisterDialog(View view) {
        if (realNameVerified) {
            new IdCardInputDialog().showWithTag(getSupportFragmentManager());
        } else {
            new IdCardDialog().showWithTag(getSupportFragmentManager());
        }
    }

    @Override
    protected void initView2() {
        binding.layoutContainer.setPadding(0, getStatusBarHeight2(), 0, 0);
        // The avatar image acts as the back button and simply finishes the screen.
        binding.imageAvatar.setOnClickListener(this::onBackClick);
        // The status request starts before the click listener is set, but the answer arrives
        // asynchronously, so the first tap may still see false.
        loadRealNameStatus();
        binding.buttonAction.setOnClickListener(this::showUnregisterDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnregister(@NonNull IdCardEvent event) {
        // The ID number and name carried by the event are added to the common params and sent as a
        // signed body.
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("idcard_no", event.getIdCardNo());
        params.put("idcard_name", event.getIdCardName());
        ApiRequests.unregisterUser(RequestParams.buildSignedBody(params),
                new BaseObserver<UserInfoResp>() {
            @Override
            public void onNext(@NonNull UserInfoResp userInfoResp) {
                // On success a toast confirms and the base-class goToWelcomeDelayed takes over.
                // Any non-OK reply shows a CountdownDialog instead of an error text.
                if (userInfoResp.isOk()) {
                    ToastUtil.showShortToast("注销成功");
                    goToWelcomeDelayed();
                } else {
                    CountdownDialog dialog = new CountdownDialog();
                    dialog.showWithTag(getSupportFragmentManager());
                }
            }
        });
    }
}

/*
 * Picks the first step of the apply flow from stored account state. With no mobile number it shows
 * ApplyFragment with type 1001, with a bound ID card ApplyFragment with type 1002, and otherwise
 * AuthenticFragment. The status bar style follows the same rule at start, and fragments can switch
 * it later by posting a SystemUiEvent, which this activity receives because useEventBus returns
 * true.
 */
package com.drabenix.live.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.databinding.FrameBinding;

import com.drabenix.live.R;
import com.drabenix.live.fragment.apply.ApplyFragment;
import com.drabenix.live.fragment.apply.AuthenticFragment;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.util.AppStorage;

import event.SystemUiEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ApplyLiveActivity extends BaseActivity<FrameBinding> {

    @Override
    protected int getLayoutId() { return R.layout.activity_want_live; }

    @Override
    protected void initView2() {
        Fragment fragment;
        Bundle bundle = new Bundle();
        // The mobile check comes first, so the ID-card flag is consulted only when a mobile number
        // is stored.
        if (TextUtils.isEmpty(AppStorage.getMobile())) {
            bundle.putInt("type", 1001);
            fragment = new ApplyFragment();
            fragment.setArguments(bundle);
            showFragment(R.id.container, fragment);
        } else {
            if (AppStorage.isIdCardBinding()) {
                bundle.putInt("type", 1002);
                fragment = new ApplyFragment();
                fragment.setArguments(bundle);
                showFragment(R.id.container, fragment);
            } else {
                showFragment(R.id.container, new AuthenticFragment());
            }
        }

        // Called after the fragment is chosen, so the choice above rests on values already cached
        // in AppStorage.
        refreshUserInfo();
    }

    @Override
    protected boolean useEventBus() { return true; }

    @Override
    protected boolean isLightSystemUi() {
        // Light system UI only for the AuthenticFragment case. No mobile gives false, mobile with
        // a bound ID card gives false, and mobile without one gives true.
        if (TextUtils.isEmpty(AppStorage.getMobile())) return false;
        return !AppStorage.isIdCardBinding();
    }


    /**
     * Delivered on the main thread because it changes window system UI flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemUI(SystemUiEvent event) { setLightSystemUi(event.isLightSystemUi()); }
}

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

import events.SystemUiEvent;

import org.greenrobot.eventbus.ThreadMode;

import t7.m_2;

public class ApplyLiveActivity extends BaseActivity<FrameBinding> {

    @Override
    protected int getLayoutId() { return R.layout.frame; }

    @Override
    protected void initView2() {
        Fragment fragment;
        Bundle bundle = new Bundle();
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

        refreshUserInfo();
    }

    @Override
    protected boolean isBackEnabled() { return true; }

    @Override
    protected boolean isLightSystemUi() {
        if (TextUtils.isEmpty(AppStorage.getMobile())) return false;
        return !AppStorage.isIdCardBinding();
    }


    @m_2(threadMode = ThreadMode.MAIN)
    public void onSystemUI(SystemUiEvent event) { setLightSystemUi(event.isLightSystemUi()); }
}

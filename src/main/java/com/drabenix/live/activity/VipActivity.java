/*
 * VIP promotion screen. Tapping the cover closes it. The action button sends users with a token to
 * ChargeActivity and closes this screen, or sends everyone else to LoginActivity with this screen
 * kept underneath. Users who are already VIP get a button that is invisible and disabled.
 */
package com.drabenix.live.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.util.AppStorage;

import app.databinding.CoverItemBinding;

public class VipActivity extends BaseActivity<CoverItemBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected boolean isLightSystemUi() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onVipClick(View view) {
        if (AppStorage.hasToken()) {
            Intent intent = new Intent();
            intent.setClass(this, ChargeActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void initView2() {
        // The divider is given the status-bar height so the content below starts under the status
        // bar.
        ViewGroup.LayoutParams layoutParams = binding.divider.getLayoutParams();
        layoutParams.height = getStatusBarHeight2();
        binding.divider.invalidate();
        binding.cover.setOnClickListener(this::onCloseClick);
        binding.actionButton.setOnClickListener(this::onVipClick);
        if (AppStorage.isVip()) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, and disabling
            // also blocks clicks.
            binding.actionButton.setVisibility(View.INVISIBLE);
            binding.actionButton.setEnabled(false);
        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setEnabled(true);
        }
    }
}

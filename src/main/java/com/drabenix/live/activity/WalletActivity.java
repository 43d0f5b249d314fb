/*
 * Wallet screen that sizes a divider to the status-bar height, shows HistoryListFragment in
 * content_frame, closes when the avatar image is tapped, and opens TicketCenterActivity through
 * onTicketCenter.
 */
package com.drabenix.live.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.drabenix.live.R;
import com.drabenix.live.fragment.HistoryListFragment;
import com.drabenix.live.mvvm.BaseActivity;

import app.databinding.ProfileBinding;

public class WalletActivity extends BaseActivity<ProfileBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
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

    @Override
    protected void initView2() {
        ViewGroup.LayoutParams layoutParams = binding.divider.getLayoutParams();
        // The status-bar height is written into the divider's existing LayoutParams, and
        // invalidate asks for a redraw.
        layoutParams.height = getStatusBarHeight2();
        binding.divider.invalidate();
        binding.avatarImage.setOnClickListener(this::onCloseClick);
        showFragment(R.id.content_frame, new HistoryListFragment());
    }

    /**
     * Public with a View parameter so it can serve as a click handler. The wallet stays on the
     * back stack beneath the ticket center.
     */
    public void onTicketCenter(View view) {
        Intent intent = new Intent();
        intent.setClass(this, TicketCenterActivity.class);
        startActivity(intent);
    }
}

/*
 * Shows the square page. initView sizes the divider to the status-bar height, then hosts a
 * PlayGroundFragment in its container.
 */
package com.drabenix.live.fragment;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseFragment;

import app.databinding.LinearViewBinding;

/**
 * 广场
 */
public class SquareFragment extends BaseFragment<LinearViewBinding>{
    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Setting the height on the existing layout params pushes the content below the divider
        // down to clear the status bar.
        mBinding.divider.getLayoutParams().height = getStatusBarHeight2();
        mBinding.divider.invalidate();
        // Hosts the play-ground list inside R.id.buttonLayout (contentLayout). State loss is allowed here.
        showFragmentAllowingStateLoss(R.id.buttonLayout, new PlayGroundFragment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square;
    }
}

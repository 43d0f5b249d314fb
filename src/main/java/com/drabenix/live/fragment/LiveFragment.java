/*
 * Hosts LiveListFragment below a divider sized to the status bar height, with EventBus turned off.
 */
package com.drabenix.live.fragment;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseFragment;

import app.databinding.ContainerBinding;

public class LiveFragment extends BaseFragment<ContainerBinding> {

    @Override
    protected void initView() {
        mBinding.divider.getLayoutParams().height = getStatusBarHeight2();
        mBinding.divider.invalidate();

        showFragment(R.id.fragment, new LiveListFragment());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }
}

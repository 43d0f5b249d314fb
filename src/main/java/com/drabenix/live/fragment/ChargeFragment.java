/*
 * Hosts the charge screen: it sizes a divider to the status bar height and shows a
 * CharListFragment in the content container.
 */
package com.drabenix.live.fragment;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseFragment;

import app.databinding.TitleBarBinding;

/**
 * 充值界面
 */
public class ChargeFragment extends BaseFragment<TitleBarBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge;
    }

    @Override
    protected void initView() {
        mBinding.divider.getLayoutParams().height = getStatusBarHeight2();
        mBinding.divider.invalidate();
        showFragment(R.id.content, new CharListFragment());
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

}

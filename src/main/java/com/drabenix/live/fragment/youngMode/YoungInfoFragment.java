package com.drabenix.live.fragment.youngMode;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.databinding.ThreeTextBinding2;

import com.drabenix.live.R;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.util.AppStorage;

public class YoungInfoFragment extends BaseFragment<ThreeTextBinding2> {

    @Override
    protected int getLayoutId() {
        return 2131558543;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // The button style and label follow the stored mode: a close action when the mode is on,
        // an open action when it is off.
        if (AppStorage.isYoungMode()) {
            mBinding.textThree.setTextColor(getResources().getColor(2131231323));
            mBinding.textThree.setBackgroundResource(2131231324);
            mBinding.textThree.setText(2131821122);
        } else {
            mBinding.textThree.setTextColor(Color.WHITE);
            mBinding.textThree.setBackgroundResource(2131231326);
            mBinding.textThree.setText(2131821130);
        }

        mBinding.textThree.setOnClickListener(v -> {
            Fragment fragment = new YoungPassFragment();
            Bundle bundle = new Bundle();
            // The mode is read again at click time, so the pass screen gets the current state
            // rather than the state from initView.
            if (AppStorage.isYoungMode()) {
                bundle.putInt("type", YoungPassFragment.TYPE_CLOSE);
            } else {
                bundle.putInt("type", YoungPassFragment.TYPE_OPEN_SET);
            }

            fragment.setArguments(bundle);
            addFragmentToBackStack(R.id.container, fragment);
        });

    }

}

/*
 * Shows one button whose text color, background and label depend on whether young mode is stored
 * as on in AppStorage. A click pushes a YoungPassFragment into R.id.container. The mode is read
 * twice, once while the view is built and again at click time, so the type passed on reflects the
 * stored state at the moment of the click.
 */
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
        return R.layout.fragment_young_info;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        if (AppStorage.isYoungMode()) {
            mBinding.textThree.setTextColor(getResources().getColor(R.drawable.selector_theme_text));
            mBinding.textThree.setBackgroundResource(R.drawable.selector_young_close);
            mBinding.textThree.setText(R.string.young_mode_close);
        } else {
            mBinding.textThree.setTextColor(Color.WHITE);
            mBinding.textThree.setBackgroundResource(R.drawable.selector_young_open);
            mBinding.textThree.setText(R.string.young_mode_open);
        }

        mBinding.textThree.setOnClickListener(v -> {
            Fragment fragment = new YoungPassFragment();
            Bundle bundle = new Bundle();
            // When the mode is stored as on, the click leads to the unlock step; otherwise it
            // leads to the first password-setting step.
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

/*
 * Young-mode container screen. It sizes an overlay to the status-bar height, shows
 * YoungInfoFragment in container, and makes both the image tap and the back key pop the fragment
 * back stack before leaving the screen.
 */
package com.drabenix.live.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.drabenix.live.R;
import com.drabenix.live.fragment.youngMode.YoungInfoFragment;
import com.drabenix.live.mvvm.BaseActivity;

import app.databinding.ScaleImageFrameBinding;

public class YoungModeActivity extends BaseActivity<ScaleImageFrameBinding> {
    /**
     * Cached in initView2, and both onBackClick and onBackPressed depend on it being set.
     */
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_young_mode;
    }

    @Override
    protected boolean isLightSystemUi() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView2() {
        ViewGroup.LayoutParams layoutParams = binding.overlay.getLayoutParams();
        layoutParams.height = getStatusBarHeight2();
        binding.overlay.invalidate();
        binding.image.setOnClickListener(view -> onBackClick(view));
        fragmentManager = getSupportFragmentManager();
        showFragment(R.id.container, new YoungInfoFragment());
    }

    private void onBackClick(View view) {
        // With an empty back stack the screen closes, otherwise only the top entry is popped. For
        // example, with two entries, two taps pop them and a third tap finishes.
        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0) {
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as onBackClick, except that an empty stack defers to the default back
        // handling.
        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0) {
            super.onBackPressed();
        } else {
            fragmentManager.popBackStack();
        }
    }
}

/*
 * Places a GrabRecordFragment in R.id.container below a divider sized to the status bar. A click
 * on scaleImage closes the screen, and the screen doesn't register for EventBus.
 */
package com.drabenix.live.activity;

import android.view.View;

import com.drabenix.live.R;

import app.databinding.ScaleImageBinding;

import com.drabenix.live.fragment.GrabRecordFragment;
import com.drabenix.live.mvvm.BaseActivity;

/**
 * 抢好玩娃娃记录
 */
public class GrabRecordActivity extends BaseActivity<ScaleImageBinding> {

	private void onBackClick(View view) {
		finish();
	}

	@Override
	protected void initView2() {
		binding.divider.getLayoutParams().height = getStatusBarHeight2();
		binding.divider.invalidate();
		binding.scaleImage.setOnClickListener(this::onBackClick);

		showFragment(R.id.container, new GrabRecordFragment());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_grab_record;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}
}

/*
 * Loads the help URL into a WebView below an overlay sized to the status bar, with the image
 * acting as the back button. It doesn't register for EventBus.
 */
package com.drabenix.live.activity;

import android.view.View;

import app.databinding.WebLayoutBinding;

import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.R;

import config.UrlConfig;

public class HelpActivity extends BaseActivity<WebLayoutBinding> {

	private void onBackClick(View view) {
		finish();
	}

	@Override
	protected void initView2() {
		binding.overlay.getLayoutParams().height = getStatusBarHeight2();
		binding.overlay.invalidate();
		binding.image.setOnClickListener(this::onBackClick);

		binding.webView.loadUrl(UrlConfig.getHelpUrl());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_help;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}
}

/*
 * Shows the income screen below a spacer sized to the status bar, and binds an IncomeHandler as
 * the layout's actions. That handler's openWithdraw starts ApplyLiveActivity and its back action
 * finishes the screen. No EventBus registration.
 */
package com.drabenix.live.activity;

import android.content.Intent;

import app.databinding.IncomeActivityBinding;

import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.R;

/**
 * 查看收益
 */
public class IncomeActivity extends BaseActivity<IncomeActivityBinding> {

	@Override
	protected void initView2() {
		int statusBarHeight = getStatusBarHeight2();
		binding.viewBackground.getLayoutParams().height = statusBarHeight;
		binding.viewBackground.invalidate();

		binding.setActions(new IncomeHandler());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_income;
	}

	@Override
	protected boolean isLightSystemUi() {
		return true;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}

	public class IncomeHandler {
		/**
		 * Opens ApplyLiveActivity with an explicit intent that carries no extras.
		 */
		public void openWithdraw() {
			Intent intent = new Intent();
			intent.setClass(IncomeActivity.this, ApplyLiveActivity.class);
			startActivity(intent);
		}

		public void onBackClick() {
			finish();
		}
	}
}

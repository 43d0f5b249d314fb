/*
 * Hosts a RoomListFragment, built with the argument 1000, in R.id.container below a spacer sized
 * to the status bar. The FollowHandler bound to the layout gives it back navigation. No EventBus
 * registration.
 */
package com.drabenix.live.activity;

import com.drabenix.live.R;

import app.databinding.FollowItemBinding;

import com.drabenix.live.fragment.RoomListFragment;
import com.drabenix.live.mvvm.BaseActivity;

/**
 * 关注直播间
 */
public class FollowActivity extends BaseActivity<FollowItemBinding> {

	@Override
	protected void initView2() {
		int statusBarHeight = getStatusBarHeight2();
		binding.followDivider.getLayoutParams().height = statusBarHeight;
		binding.followDivider.invalidate();
		binding.setItem(new FollowHandler());

		showFragment(R.id.container, new RoomListFragment(1000));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_follow;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}

	public class FollowHandler {

		public void onBackClick() {
			finish();
		}
	}
}

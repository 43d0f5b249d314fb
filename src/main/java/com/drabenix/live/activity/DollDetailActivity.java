/*
 * Shows a vertical list of description images whose addresses arrive in the "desc_images"
 * string-list extra. It sizes a spacer to the status bar and uses imageView as the back button. It
 * doesn't register for EventBus.
 */
package com.drabenix.live.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.DescAdapter;

import app.databinding.BaseBinding;

import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.R;

import java.util.ArrayList;

public class DollDetailActivity extends BaseActivity<BaseBinding> {

	private void onBackClick(View view) {
		finish();
	}

	@Override
	protected void initView2() {
		binding.imageView.setOnClickListener(this::onBackClick);

		int statusBarHeight = getStatusBarHeight2();
		binding.divider.getLayoutParams().height = statusBarHeight;
		binding.divider.invalidate();

		Intent intent = getIntent();
		// The caller must supply this extra. A null list makes the following for-each throw
		// NullPointerException before the adapter is built.
		ArrayList<String> descImages = intent.getStringArrayListExtra("desc_images");

		for (String descImage : descImages) {
		}
		// DescAdapter receives the extra's list unchanged, in its original order.
		DescAdapter descAdapter = new DescAdapter(this, descImages);
		binding.recyclerView.setAdapter(descAdapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(layoutManager);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_doll_detail;
	}

	@Override
	protected boolean isLightSystemUi() {
		return true;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}
}

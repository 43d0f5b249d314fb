/*
 * A WebView screen started through openWeb or openBanner, both of which set a "type" extra.
 * initView2 switches on that type to choose the title and the URL to load; for banners, both come
 * from a Banner parcelable. The close handler finishes the activity.
 */
package com.drabenix.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.databinding.H5WebBinding;

import com.drabenix.live.bean.Banner;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.R;

import config.UrlConfig;

/**
 * 加载H5网页
 */
public class H5WebActivity extends BaseActivity<H5WebBinding> {

	/**
	 * Stores the type and the Banner under the same "web_banner" key, and initView2 reads the
	 * banner's title and link back from that key.
	 */
	public static void openBanner(Context context, Banner banner) {
		Intent intent = new Intent();
		intent.setClass(context, H5WebActivity.class);
		intent.putExtra("type", "web_banner");
		intent.putExtra("web_banner", banner);
		context.startActivity(intent);
	}

	/**
	 * The type should match one of the cases in initView2; an unknown value loads no page and
	 * leaves the title as it is.
	 */
	public static void openWeb(Context context, String type) {
		Intent intent = new Intent();
		intent.setClass(context, H5WebActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	protected void initView2() {
		int statusBarHeight = getStatusBarHeight2();
		binding.divider.getLayoutParams().height = statusBarHeight;
		binding.divider.invalidate();

		Bundle extras = getIntent().getExtras();
		// Extras and type must be present, since a switch on a null String throws
		// NullPointerException; the two static starters always set type.
		String type = extras.getString("type");
		switch (type) {
			case "web_protocol": {
				String url = UrlConfig.getUserAgreementUrl();
				// 用户协议
				url += "?app=damowan&channel=vivo";
				binding.title.setText(R.string.user_agreement);
				binding.webView.loadUrl(url);
			}
			break;
			case "web_privacy": {
				// 隐私协议
				String url = UrlConfig.getPrivacyUrl();
				url += "?app=damowan&channel=vivo";

				binding.title.setText(R.string.privacy_policy);
				binding.webView.loadUrl(url);
			}
			break;
			case "web_live_protocol": {
				binding.title.setText(R.string.live_protocol);
				binding.webView.loadUrl(UrlConfig.getLiveProtocolUrl());
			}
			break;
			case "web_share_list": {
				// 分享榜
				binding.webView.getSettings().setLoadWithOverviewMode(false);
				binding.webView.getSettings().setUseWideViewPort(false);
				binding.title.setText(R.string.share_list);
				binding.webView.loadUrl(UrlConfig.getShareListUrl() + "?channel=vivo");
			}
			break;
			case "web_collection_list": {
				// 收藏榜
				binding.webView.getSettings().setLoadWithOverviewMode(false);
				binding.webView.getSettings().setUseWideViewPort(false);
				binding.title.setText(R.string.collection_list);
				binding.webView.loadUrl(UrlConfig.getCollectionListUrl() + "?channel=vivo");
			}
			break;
			case "web_banner": {
				// H5 banner
				Banner banner = getIntent().getParcelableExtra("web_banner");
				binding.title.setText(banner.getTitle());
				binding.webView.loadUrl(banner.getLink());
			}
			break;
			default:
				break;
		}
	}

	/**
	 * Takes a View to match the click-handler signature and simply closes the screen.
	 */
	public void onWebClose(View view) {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_web;
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}
}

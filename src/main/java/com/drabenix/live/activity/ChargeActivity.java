/*
 * Shows the products a user can buy and runs the recharge flow. initView2 sets up the product list
 * and requests its items, and tapping a row remembers that product. The charge button opens
 * PayOptionDialog tagged with TAG. A PayEvent carrying that same tag places an order and hands the
 * returned payload to PayManager. The payment outcome comes back through onPayResult, and
 * onUserInfoUpdate rebinds the stored user whenever a UserInfoEvent arrives, which depends on
 * useEventBus returning true.
 */
package com.drabenix.live.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.bean.Product;
import com.drabenix.live.dialog.PayOptionDialog;
import com.drabenix.live.mvvm.BaseActivity;
import com.drabenix.live.mvvm.OnRecyclerItemClickListener;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.ChargeItemResp;
import com.drabenix.live.network.okhttp.response.PayResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.PayManager;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.R;

import adapter.ProductAdapter;

import app.databinding.ChargeFragmentBinding;

import listener.PayListener;

import java.util.TreeMap;

import event.PayEvent;
import event.UserInfoEvent;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseActivity<ChargeFragmentBinding> implements
		OnRecyclerItemClickListener<Product>, PayListener {
	/**
	 * Created in initView2 before loadChargeItems runs, because the request callback writes
	 * straight into it.
	 */
	private ProductAdapter chargeAdapter;
	/**
	 * Stays null until a row is tapped; onChargeClick passes it to the dialog as it is, null
	 * included.
	 */
	private Product selectedProduct;

	/**
	 * Adds a fixed type/category/apptype filter to the common parameters and signs them into a
	 * body. The list items are replaced only when the response is ok and carries a group; in any
	 * other case the list keeps what it showed before.
	 */
	private void loadChargeItems() {
		TreeMap<String, Object> params = RequestParams.buildCommonParams();
		params.put("type", 0);
		params.put("category", 1);
		params.put("apptype", 4);

		RequestBody requestBody = RequestParams.buildSignedBody(params);
		ApiRequests.loadChargeItems(requestBody, new BaseObserver<ChargeItemResp>() {
			@Override
			public void onNext(@androidx.annotation.NonNull ChargeItemResp chargeItemResp) {
				super.onNext(chargeItemResp);
				if (chargeItemResp.isOk() && chargeItemResp.getGroup() != null) {
					chargeAdapter.setItems(chargeItemResp.getGroup().getProducts());
					chargeItemResp.getAli_trade_type();
				}
			}
		});
	}

	@Override
	protected void initView2() {
		// Sizes the divider to the status bar height so the content begins below the status bar;
		// invalidate makes the changed layout params take effect.
		int statusBarHeight = getStatusBarHeight2();
		binding.divider.getLayoutParams().height = statusBarHeight;
		binding.divider.invalidate();

		binding.setChargeItem(new ChargeClickHandler());
		binding.setUser(AppStorage.getUser());

		chargeAdapter = new ProductAdapter(this);
		chargeAdapter.setItemClickListener(this);
		binding.itemList.setAdapter(chargeAdapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.itemList.setLayoutManager(layoutManager);
		// Every row gets 15dp on the left, right and bottom, and only position 0 also gets 15dp on
		// top. Rows are therefore 15dp apart, and the first row has the same gap above it.
		binding.itemList.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				if (parent.getChildAdapterPosition(view) == 0) {
					outRect.top = dpToPx(15.0F);
				}
				outRect.left = dpToPx(15.0F);
				outRect.right = dpToPx(15.0F);
				outRect.bottom = dpToPx(15.0F);
			}
		});

		// Runs last so the adapter is already attached when the response arrives.
		loadChargeItems();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_charge;
	}

	@Override
	protected boolean isLightSystemUi() {
		return true;
	}

	@Override
	protected boolean useEventBus() {
		return true;
	}

	@Override
	public void onRecyclerItemClick(Product charge, int position) {
		binding.titleText.setText(charge.getFee());
		selectedProduct = charge;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPay(PayEvent payEvent) {
		String tag = payEvent.getTag();
		// PayEvent is a shared bus event, so only events tagged with this screen's TAG are
		// handled. The order uses the platform and product id carried by the event, not
		// selectedProduct.
		if (TAG.equals(tag)) {
			TreeMap<String, Object> params = RequestParams.buildCommonParams();
			params.put("platform", payEvent.getPlatform());
			params.put("product_id", payEvent.getProductId());

			RequestBody requestBody = RequestParams.buildSignedBody(params);
			ApiRequests.placeOrder(requestBody, new BaseObserver<PayResp>() {
				@Override
				public void onNext(@androidx.annotation.NonNull PayResp response) {
					super.onNext(response);
					// Payment starts only for an ok response that includes the alipay payload, and
					// this activity is then registered to receive the result.
					if (response.isOk() && response.getAlipay() != null) {
						PayManager.getInstance().pay(ChargeActivity.this, response.getAlipay());
						PayManager.getInstance().setCallback(ChargeActivity.this, "BaseObserver");
					}
				}
			});
		}
	}

	@Override
	public void onPayResult(int code) {
		switch (code) {
			case 6001:
				ToastUtil.showShortToast("支付取消");
				break;
			case 9000:
				ToastUtil.showShortToast("支付成功");
				refreshUserInfo();
				break;
			default:
				ToastUtil.showShortToast("支付失败");
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserInfoUpdate(UserInfoEvent userInfoEvent) {
		binding.setUser(AppStorage.getUser());
	}

	/**
	 * Bound to the layout as chargeItem, so its methods run from click bindings.
	 */
	public class ChargeClickHandler {

		public void onBackClick() {
			finish();
		}

		public void onChargeClick() {
			// Debounces taps: a tap within 500 ms of the last accepted one is ignored. For
			// example, if a tap is accepted at t=1000, a tap at t=1400 is dropped and one at
			// t=1600 goes through. The timestamp is updated in both branches, including the
			// young-mode toast.
			if (System.currentTimeMillis() - lastBackPressTime > 500L) {
				if (AppStorage.isYoungMode()) {
					// 如果在青少年模式下，则直接显示提示
					ToastUtil.showShortToast("青少年模式下无法充值");
				} else {
					// 支付弹窗
					PayOptionDialog payOptionDialog = new PayOptionDialog();
					payOptionDialog.setProduct(selectedProduct);
					// Passing TAG as the extra is what lets onPay recognise the PayEvent meant for
					// this screen.
					payOptionDialog.setExtra(TAG);
					payOptionDialog.showWithTag(getSupportFragmentManager());
				}
				lastBackPressTime = System.currentTimeMillis();
			}
		}
	}
}

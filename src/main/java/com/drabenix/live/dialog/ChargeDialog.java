/*
 * Bottom sheet for buying coin products: initView chooses a three-column grid in portrait or a
 * horizontal list in landscape, then getChargeItem fills the adapter from the server. Tapping an
 * item stores it in selectedProduct, and the action button opens PayOptionDialog with that product
 * and this dialog's tag. That dialog posts a PayEvent. onPay accepts only events with the same
 * tag, places the order, hands any Alipay payload to PayManager and registers this dialog as the
 * callback. onPayResult then toasts the outcome, and each UserInfoEvent refreshes the balance in
 * the title.
 */
package com.drabenix.live.dialog;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

import com.drabenix.live.bean.Product;
import com.drabenix.live.mvvm.BaseDialogFragment;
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

import adapter.HorizontalProductAdapter;
import listener.PayListener;
import app.databinding.ListBaseBinding;

import java.util.TreeMap;

import event.PayEvent;
import event.UserInfoEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ChargeDialog extends BaseDialogFragment<ListBaseBinding> implements OnRecyclerItemClickListener<Product>,
        PayListener {

    /**
     * Spacing for the portrait three-column grid: a 15dp bottom gap, except for items in the last
     * partial row, plus side offsets that depend on the column.
     */
    private final ItemDecoration gridItemDecoration = new ItemDecoration() {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = dp2px(15F);
            // Without an adapter the item count is unknown, so only the 15dp bottom gap set above
            // applies.
            if (parent.getAdapter() == null) {
                return;
            }
            int size = parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);
            // The threshold is the first index after the last full row. With 7 items it is (7 / 3)
            // * 3 = 6, so only the item at position 6 loses its bottom gap. With 6 items it is
            // also 6, and no item does.
            if (position >= (size / 3) * 3) {
                outRect.bottom = 0;
            }
            // Column comes from position % 3: the left column gets 16dp on its right, the middle
            // 8dp on both sides, the right column 16dp on its left.
            int col = position % 3;
            if (col == 0) {
                outRect.right = dp2px(16F);
            } else if (col == 1) {
                outRect.left = dp2px(8F);
                outRect.right = dp2px(8F);
            } else if (col == 2) {
                outRect.left = dp2px(16F);
            }
        }
    };

    /**
     * Spacing for the landscape horizontal list: position 0 gets no side offsets, and every later
     * item gets 8dp on each side.
     */
    private final ItemDecoration linearItemDecoration = new ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() == null) {
                return;
            }
            int size = parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);
            if (position > 0 && position < size) {
                outRect.left = dp2px(8F);
                outRect.right = dp2px(8F);
            } else if (position == size) {
                outRect.right = dp2px(16F);
            }
        }
    };

    private HorizontalProductAdapter productAdapter;

    /**
     * Product last tapped in the list. It is null until the user taps one and is passed as is to
     * PayOptionDialog.
     */
    private Product selectedProduct;

    /**
     * Clicks within 500 ms of createTime are ignored, and createTime moves forward after an
     * accepted click, so a double tap opens one PayOptionDialog. In youth mode a toast refuses the
     * purchase instead.
     */
    private void openPayDialog(View view) {
        if (System.currentTimeMillis() - createTime > 500L) {
            if (AppStorage.isYoungMode()) {
                ToastUtil.showShortToast("青少年模式下无法充值");
            } else {
                // Returns before createTime is updated, so this attempt does not throttle the next
                // click.
                if (getActivity() == null) {
                    return;
                }
                PayOptionDialog dialog = new PayOptionDialog();
                dialog.setProduct(selectedProduct);
                // The tag is what onPay later compares against the PayEvent that this
                // PayOptionDialog posts.
                dialog.setExtra(tag);
                dialog.showWithTag(getActivity().getSupportFragmentManager());
            }
            createTime = System.currentTimeMillis();
        }
    }

    /**
     * Adds three fixed filter values to the common parameters and signs the map. Only an OK
     * response with a group replaces the adapter items, so a failure leaves the list unchanged.
     */
    private void getChargeItem() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("type", 0);
        params.put("category", 1);
        params.put("apptype", 4);
        ApiRequests.loadChargeItems(RequestParams.buildSignedBody(params), new BaseObserver<ChargeItemResp>() {

            @Override
            public void onNext(@NonNull ChargeItemResp resp) {
                super.onNext(resp);
                if (resp.isOk() && resp.getGroup() != null) {
                    productAdapter.setItems(resp.getGroup().getProducts());
                    resp.getAli_trade_type();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Not cancelable, so the dialog closes only through iconView.
        setCancelable(false);
        productAdapter = new HorizontalProductAdapter(getContext());
        productAdapter.setItemClickListener(this);
        binding.listView.setAdapter(productAdapter);
        int orientation = getResources().getConfiguration().orientation;
        // The adapter gets the same orientation value that picks the layout manager below.
        productAdapter.setLayoutMode(orientation);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.listView.setLayoutManager(layoutManager);
            binding.listView.addItemDecoration(gridItemDecoration);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.listView.setLayoutManager(layoutManager);
            binding.listView.addItemDecoration(linearItemDecoration);
        }
        binding.iconView.setOnClickListener(view -> dismiss());
        binding.actionButton.setOnClickListener(view -> openPayDialog(view));
        // Called last, because its callback writes into productAdapter, which must exist by then.
        getChargeItem();
    }

    /**
     * Runs on the main thread for every PayEvent but acts only when the event's tag equals this
     * dialog's tag, so events from other openers are ignored. It sends the event's platform and
     * product id as a signed order request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEvent event) {
        if (tag.equals(event.getTag())) {
            TreeMap<String, Object> params = RequestParams.buildCommonParams();
            params.put("platform", event.getPlatform());
            params.put("product_id", event.getProductId());

            ApiRequests.placeOrder(RequestParams.buildSignedBody(params), new BaseObserver<PayResp>() {

                @Override
                public void onNext(@NonNull PayResp resp) {
                    super.onNext(resp);
                    // Payment starts only for an OK response that carries an Alipay payload. This
                    // dialog is then set as PayManager's callback under a fixed string.
                    if (resp.isOk()) {
                        if (resp.getAlipay() != null) {
                            PayManager.getInstance().pay(getActivity(), resp.getAlipay());
                            PayManager.getInstance().setCallback(ChargeDialog.this, "BaseObserver");
                        }
                    }
                }
            });
        }
    }

    /**
     * Maps the status to a toast: 9000 shows success and refreshes the user info, 6001 shows
     * cancellation, and every other value shows failure.
     */
    @Override
    public void onPayResult(int status) {
        switch (status) {
            case 9000:
                ToastUtil.showShortToast("支付成功");
                updateUserInfo();
                break;
            case 6001:
                ToastUtil.showShortToast("支付取消");
                break;
            default:
                ToastUtil.showShortToast("支付失败");
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoEvent event) {
        // Formats the charge_balance string with the stored coin count, so the title follows each
        // UserInfoEvent.
        String text = getString(R.string.charge_balance, AppStorage.getCoins());
        binding.titleText.setText(text);
    }

    @Override
    public void onRecyclerItemClick(Product data, int position) {
        // Only records the choice. Nothing is ordered until the action button is pressed.
        selectedProduct = data;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getStyleResId() {
        return R.style.BottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_charge_game;
    }

    @Override
    protected boolean needEventBus() {
        // Returns true, in line with the @Subscribe handlers onPay and onUserInfoUpdate above.
        return true;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }
}

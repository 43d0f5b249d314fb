/*
 * Runs the charge list: it loads purchasable products on initView, remembers the product the user
 * taps, and starts payment from the pay button. The button opens PayOptionDialog with the chosen
 * product and this fragment's TAG. A PayEvent whose tag equals TAG then places an order for the
 * event's product id. The order's Alipay data goes to PayManager with this fragment registered as
 * the PayListener, and onPayResult reports the outcome with a toast.
 */
package com.drabenix.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.bean.Product;
import com.drabenix.live.dialog.PayOptionDialog;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.mvvm.OnRecyclerItemClickListener;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.ChargeItemResp;
import com.drabenix.live.network.okhttp.response.PayResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.PayManager;
import com.drabenix.live.util.ToastUtil;

import adapter.ProductAdapter;

import listener.PayListener;

import java.util.TreeMap;

import app.databinding.CharListBaseBinding;

import event.PayEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CharListFragment extends BaseFragment<CharListBaseBinding> implements OnRecyclerItemClickListener<Product>, PayListener {

    private ProductAdapter mAdapter;
    /**
     * This is set only by row taps, so it stays null until the user picks a product, and the
     * dialog receives it as it is.
     */
    private Product mSelectedProduct;
    /**
     * Time of the last accepted pay click, in milliseconds, used to drop repeated taps.
     */
    private long mTimeOfLastClick;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_list;
    }

    @Override
    protected void initView() {
        mBinding.setClickHandler(new ClickHandler());

        mAdapter = new ProductAdapter(getContext());
        mAdapter.setItemClickListener(this);
        mBinding.listView.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.listView.setLayoutManager(layoutManager);

        mBinding.listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Only the first row gets 15dp on top. Every row gets 15dp on the left, right and
                // bottom, so the gap between two rows is 15dp rather than 30.
                if (position == 0) {
                    outRect.top = dp2px(15);
                }
                outRect.left = dp2px(15);
                outRect.right = dp2px(15);
                outRect.bottom = dp2px(15);
            }
        });
        getChargeItem();
    }

    public class ClickHandler {
        public void onPay() {
            // A tap less than 500ms after the last accepted one is ignored. For example, a tap
            // 300ms later is dropped and one 600ms later goes through. The timestamp is updated in
            // both branches, including when the youth-mode toast is shown.
            if (System.currentTimeMillis() - mTimeOfLastClick > 500L) {
                if (AppStorage.isYoungMode()){
                    ToastUtil.showShortToast("青少年模式下无法充值");
                } else {
                    PayOptionDialog payOptionDialog = new PayOptionDialog();
                    payOptionDialog.setProduct(mSelectedProduct);
                    // Passing TAG as the extra is what lets onPay tell this fragment's payment
                    // events apart from those of other screens.
                    payOptionDialog.setExtra(TAG);
                    payOptionDialog.showWithTag(getFragmentManager());
                }
                mTimeOfLastClick = System.currentTimeMillis();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEvent event) {
        // Events with any other tag are ignored.
        if (TAG.equals(event.getTag())) {
            TreeMap<String, Object> params = RequestParams.buildCommonParams();
            params.put("platform", event.getPlatform());
            params.put("product_id", event.getProductId());
            ApiRequests.placeOrder(RequestParams.buildSignedBody(params), new BaseObserver<PayResp>() {
                @Override
                public void onNext(@NonNull PayResp response) {
                    super.onNext(response);
                    // Payment starts only when the response is ok and carries Alipay data. This
                    // fragment is then registered so that onPayResult receives the outcome.
                    if (response.isOk() && response.getAlipay() != null) {
                        PayManager.getInstance().pay(getActivity(), response.getAlipay());
                        PayManager.getInstance().setCallback(CharListFragment.this, "BaseObserver");
                    }
                }
            });
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onPayResult(int resultCode) {
        switch (resultCode) {
            // On success only the user info is reloaded; the product list is left as it is.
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
    public void onRecyclerItemClick(Product item, int position) {
        // The row's fee text becomes the title, and the product is stored for the next pay click.
        mBinding.titleText.setText(item.getFee());
        mSelectedProduct = item;
    }

    private void getChargeItem() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // The fixed values type 0, category 1 and apptype 4 are sent together with the common
        // parameters.
        params.put("type", 0);
        params.put("category", 1);
        params.put("apptype", 4);
        ApiRequests.loadChargeItems(RequestParams.buildSignedBody(params), new BaseObserver<ChargeItemResp>() {
            @Override
            public void onNext(@NonNull ChargeItemResp response) {
                super.onNext(response);
                // Rows are replaced only when the response is ok and includes a group. Otherwise
                // the list keeps its earlier rows, or stays empty on the first load.
                if (response.isOk()) {
                    if (response.getGroup() != null) {
                        mAdapter.setItems(response.getGroup().getProducts());
                    }
                }
            }
        });
    }
}

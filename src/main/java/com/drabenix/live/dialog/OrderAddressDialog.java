/*
 * A bottom sheet that shows an order passed in the arguments and lets the user pick a delivery
 * address. From there the user either moves on to payment or confirms the order. initView reads
 * the OrderResp and renders it with showOrder. Choosing an address starts AddressActivity with
 * request code 1000; onActivityResult then sends the new address to the server and re-renders with
 * the order the server returns. The order and address fields are shared by these paths, and submit
 * depends on both.
 */
package com.drabenix.live.dialog;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GoodAdapter;

import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.bean.Address;
import com.drabenix.live.bean.Order;
import com.drabenix.live.mvvm.BaseDialogFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.OrderResp;
import com.drabenix.live.util.ToastUtil;
import com.drabenix.live.R;

import app.databinding.OrderBinding;

import event.AwardRefreshEvent;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改订单的收获地址
 */
public class OrderAddressDialog extends BaseDialogFragment<OrderBinding> {

    /**
     * This is the current order. showOrder replaces it whenever the server returns a newer one.
     */
    private Order order;
    /**
     * The address shown on screen and checked by submit. It is set from the order at start and
     * from the picked result later, and showOrder does not reset it.
     */
    private Address address;
    private GoodAdapter goodsAdapter;

    @Override
    protected void initView() {
        // The binding's click expressions reach close, selectAddress and submit through this
        // handler.
        binding.setSelectedOption(new ClickHandler());
        setCancelable(false);

        goodsAdapter = new GoodAdapter(getContext());
        binding.itemList.setAdapter(goodsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.itemList.setLayoutManager(layoutManager);

        // 设置对齐的辅助类
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.itemList);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The caller must put an OrderResp under "response". Its order, and that order's
            // address, set both fields before the first render.
            OrderResp resp = arguments.getParcelable("response");
            order = resp.getOrder();
            address = order.getAddress();
            showOrder(order);
        }
    }

    private void showOrder(Order order) {
        this.order = order;
        binding.setOrder(order);
        // If the order has no address, the address block is hidden and strokeText is shown
        // instead. Otherwise the block is filled from the address field, which after a pick holds
        // the chosen address rather than order.getAddress().
        if (order.getAddress() == null) {
            binding.rootLayout.setVisibility(View.GONE);
            binding.strokeText.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.strokeText.setVisibility(View.GONE);
            if (address != null) {
                binding.idText.setText(address.getName());
                binding.remarkText.setText(address.getMobile());
                binding.priceText.setText(address.getFull());
            }
        }
        // The goods list is refreshed on every render, including after a server update.
        goodsAdapter.setItems(order.getGoods());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from selectAddress (request code 1000) that finished with RESULT_OK are
        // handled. A cancelled pick leaves the current address as it was.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data == null) return;
            address = data.getParcelableExtra("address");

            // The body is {"_id": order id, "address": {name, mobile, province, city, district,
            // place}}. It is built from TreeMaps, so keys come out in sorted order.
            Map<String, Object> bodyMap = new TreeMap<>();
            bodyMap.put("_id", order.get_id());
            Map<String, Object> addrMap = new TreeMap<>();
            addrMap.put("name", address.getName());
            addrMap.put("mobile", address.getMobile());
            addrMap.put("province", address.getProvince());
            addrMap.put("city", address.getCity());
            addrMap.put("district", address.getDistrict());
            addrMap.put("place", address.getPlace());
            bodyMap.put("address", addrMap);

            // The order map is added to the common parameters, and then the whole map goes to
            // buildSignedBody.
            TreeMap<String, Object> treeMap = RequestParams.buildCommonParams();
            treeMap.put("order", bodyMap);

            ApiRequests.updateOrder(RequestParams.buildSignedBody(treeMap), new BaseObserver<OrderResp>() {
                @Override
                public void onNext(@NonNull OrderResp resp) {
                    super.onNext(resp);
                    // Only a successful response shows the toast and re-renders with the server's
                    // order.
                    if (resp.isOk()) {
                        ToastUtil.showShortToast("订单更新成功");
                        showOrder(resp.getOrder());
                    }
                }
            });
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_order;
    }

    @Override
    protected int getStyleResId() {
        return R.style.BottomDialog;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    public class ClickHandler {

        public void close() {
            dismiss();
        }

        public void selectAddress() {
            Intent cIntent = new Intent();
            // The extra "from" = 1001 is passed to AddressActivity. The request code 1000 is the
            // one matched in onActivityResult.
            cIntent.putExtra("from", 1001);
            cIntent.setClass(getContext(), AddressActivity.class);
            startActivityForResult(cIntent, 1000);
        }

        public void submit() {
            if (address == null) {
                ToastUtil.showShortToast("请先添加地址");
                return;
            }

            // Status 0 hands the order to PayOptionDialog and closes this one. Status 1 confirms the
            // order on the server. Any other status does nothing.
            int status = order.getStatus();
            if (status == 0) {
                // Without an attached activity there is no fragment manager. The handoff is then
                // skipped and this dialog stays open.
                if (getActivity() == null) return;
                PayOptionDialog dialog = new PayOptionDialog();
                dialog.setOrder(order);
                dialog.showWithTag(getActivity().getSupportFragmentManager());
                // This dialog is dismissed only after the payment dialog is shown, so the order
                // passes on to PayOptionDialog.
                dismiss();
            } else if (status == 1) {
                TreeMap<String, Object> treeMap = RequestParams.buildCommonParams();
                treeMap.put("order_id", order.get_id());

                ApiRequests.submitOrder(RequestParams.buildSignedBody(treeMap), new BaseObserver<OrderResp>() {
                    @Override
                    public void onNext(@NonNull OrderResp resp) {
                        super.onNext(resp);
                        if (resp.isOk()) {
                            ToastUtil.showShortToast("订单创建成功");
                            // AwardRefreshEvent is posted only on success, and the dialog closes
                            // only then, so a failed request keeps it open.
                            EventBus.getDefault().post(new AwardRefreshEvent());
                            dismiss();
                        }
                    }
                });
            }
        }
    }

}

/*
 * Binds each Order and its Address to an item_order row and fills the row's nested goodsList with
 * a new GoodAdapter over the order's goods. The status set through setStatus decides whether the
 * urge button or the completed label shows. Pressing urge sends no request; it only shows a
 * success toast after a 150 ms delay.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.OrderDetailBase;

import com.drabenix.live.R;
import com.drabenix.live.bean.Address;
import com.drabenix.live.bean.Good;
import com.drabenix.live.bean.Order;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.util.ToastUtil;

import java.util.ArrayList;

/**
 * Order list adapter.
 */
public class OrderAdapter extends BaseRecyclerAdapter<Order>{
    /**
     * 1000 shows the urge button and 2000 the completed label. Any other value leaves both views
     * as the layout or a previous bind left them.
     */
    private int status;

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, int position) {
        OrderDetailBase binding = (OrderDetailBase) holder.getBinding();
        Order order = items.get(position);
        Address address = order.getAddress();
        binding.setOrder(order);
        binding.setAddress(address);
        ArrayList<Good> goods = order.getGoods();
        // A new adapter and layout manager are built on every bind, so a recycled row drops the
        // goods of the order it showed before.
        BaseRecyclerAdapter<Good> adapter = new GoodAdapter(context);
        adapter.setItems(goods);
        binding.goodsList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.goodsList.setLayoutManager(layoutManager);

        if (status == 1000) {
            binding.urgeButton.setVisibility(View.VISIBLE);
            binding.completedLabel.setVisibility(View.GONE);
        } else if (status == 2000) {
            binding.urgeButton.setVisibility(View.GONE);
            binding.completedLabel.setVisibility(View.VISIBLE);
        }
        binding.urgeButton.setOnClickListener(OrderAdapter.this :: onUrgeClick);
        binding.executePendingBindings();
    }

    private void onUrgeClick(View view) {
        // postDelayed comes from BaseRecyclerAdapter; the toast appears 150 ms after the tap.
        postDelayed(OrderAdapter.this :: showUrgeSuccess, 150);
    }

    private void showUrgeSuccess() {
        ToastUtil.showShortToast("催单成功");
    }

}

/*
 * Lists orders of one type, chosen by setOrderType, which must be called before init because init
 * hands orderType to the adapter and getOrder reads it when choosing a list. Each load fetches all
 * orders and takes the read list when the type equals ORDER_READ and the sent list for any other
 * value, including the default 0. There is no paging, so load-more is empty and refresh repeats
 * the full load. The empty page uses the no_order text.
 */
package com.drabenix.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.bean.Order;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.OrderResp;

import adapter.OrderAdapter;

import java.util.ArrayList;


public class OrderListFragment extends BaseListFragment {

    /**
     * Values for setOrderType; only ORDER_READ is tested, so anything else selects the sent list.
     */
    public static final int ORDER_SENT = 2000;
    public static final int ORDER_READ = 1000;

    private int orderType;
    private OrderAdapter mAdapter;

    @Override
    protected int getTipText() {
        return R.string.no_order;
    }

    /**
     * The chosen list replaces the adapter's items; an empty list, a non-ok response or an error
     * shows the no-data page.
     */
    private void getOrder(){
        ApiRequests.loadOrders(new BaseObserver<OrderResp>(){
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                setPageNoData();
            }


            @Override
            public void onNext(@NonNull OrderResp resp) {
                super.onNext(resp);
                if (resp.isOk()){
                    ArrayList<Order> orders;
                    if (orderType == ORDER_READ){
                        orders = resp.getReadOrders();
                    }else{
                        orders = resp.getSentOrders();
                    }
                    if (orders.size() > 0){
                        mAdapter.setItems(orders);
                        setPageShowData();
                    }else{
                        setPageNoData();
                    }
                }else{
                    setPageNoData();
                }
            }

        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void init() {
        mAdapter = new OrderAdapter(this.getContext());
        // The adapter gets orderType as it stands at init, before it is attached to the list.
        mAdapter.setStatus(orderType);
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 10 dp gap, converted to pixels by the base class, below each order.
                outRect.bottom = OrderListFragment.this.dp2px(10.0F);
            }
        });

        getOrder();
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        getOrder();
    }

    /**
     * Call before init; a later change affects only which list getOrder picks, not the status
     * already given to the adapter.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}

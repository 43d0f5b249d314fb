/*
 * Shows shops in a vertical list: either the shops the user follows (listType 1000) or all shops
 * (1001). listType is kept in the arguments and read back in onCreate. initShopList, called from
 * init and refresh, picks the request from it. Tapping a shop opens ShopActivity with that shop
 * for users with a token. ShopRefreshEvent messages arrive over EventBus. An event whose own
 * listType is not 1001 flips the matching shop's follow flag in place, while one with 1001 reloads
 * the list.
 */
package com.drabenix.live.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.activity.ShopActivity;
import com.drabenix.live.bean.Shop;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.mvvm.OnRecyclerItemClickListener;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.ShopResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ToastUtil;

import adapter.ShopAdapter;

import event.ShopRefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopListFragment extends BaseListFragment implements OnRecyclerItemClickListener<Shop> {
    private ShopAdapter mAdapter;

    public ShopListFragment() {
    }

    /**
     * listType is kept in the arguments, which the system hands back when it makes the fragment
     * again.
     */
    public ShopListFragment(int listType) {
        this.listType = listType;
        Bundle arguments = new Bundle();
        arguments.putInt("listType", listType);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores listType from the arguments. With no arguments it keeps its current field
        // value.
        if (getArguments() != null) listType = getArguments().getInt("listType");
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        initShopList();
    }

    @Override
    protected boolean needEventBus() {
        // Returns true because onShopRefresh is an EventBus subscriber, and a subscriber only gets
        // events while it is registered.
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    protected void init() {
        mAdapter = new ShopAdapter(getContext(), listType);
        mAdapter.setActivity(getActivity());
        mAdapter.setItemClickListener(this);
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last item gets dp2px(70) below it, in both list types. For example,
                // with 4 shops only position 3 gets it.
                int position = parent.getChildAdapterPosition(view);
                if (parent.getAdapter() == null) return;
                int count = parent.getAdapter().getItemCount();
                if (position == count - 1) {
                    outRect.bottom = dp2px(70);
                }
            }
        });
        initShopList();
    }

    private void initShopList() {
        // Any other listType makes no request.
        switch (listType) {
            case 1000:
                getFollowedShop();
                break;
            case 1001:
                getAllShop();
                break;
        }
    }

    // get all shop
    private void getAllShop() {
        ApiRequests.loadShops(new BaseObserver<ShopResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // A failure shows a toast and the blank page. A reply that is not ok does the same
                // with a different toast. An ok reply with no shops shows the blank page without
                // any toast.
                super.onError(e);
                ToastUtil.showShortToast("网络出错");
                setPageNoData();
            }

            @Override
            public void onNext(@NonNull ShopResp shopResp) {
                super.onNext(shopResp);
                if (shopResp.isOk()) {
                    if (shopResp.getShops() != null && shopResp.getShops().size() > 0) {
                        mAdapter.setItems(shopResp.getShops());
                        setPageShowData();
                    } else {
                        setPageNoData();
                    }
                } else {
                    ToastUtil.showShortToast("获取店铺失败");
                    setPageNoData();
                }
            }
        });
    }

    // get subscribed shop
    private void getFollowedShop() {
        // Followed shops come back in getSubscribe. This observer shows no toast and calls neither
        // super.onNext nor super.onError.
        ApiRequests.loadSubscribedStreams(new BaseObserver<ShopResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                setPageNoData();
            }

            @Override
            public void onNext(@NonNull ShopResp shopResp) {
                if (shopResp.isOk()) {
                    if (shopResp.getSubscribe() != null && shopResp.getSubscribe().size() > 0) {
                        mAdapter.setItems(shopResp.getSubscribe());
                        setPageShowData();
                    } else {
                        setPageNoData();
                    }
                } else {
                    setPageNoData();
                }
            }
        });
    }

    @Override
    protected int getTipIcon() {
        return R.drawable.vector_drawable_ic_blank_room_h_200;
    }

    @Override
    protected int getTipText() {
        return listType == 1000 ? R.string.text_blank_room_you_not_follow : R.string.text_blank_shop;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopRefresh(ShopRefreshEvent event) {
        // The path is chosen by the event's listType, not this fragment's. Any type other than
        // 1001 flips isSub on the first shop whose id matches: 1 becomes 0, and any other value
        // becomes 1. Type 1001 reloads this list from the server. notifyDataSetChanged runs even
        // when no shop matched.
        if (event.getListType() != 1001) {
            String id = event.getShopId();
            for (Shop shop : mAdapter.getItems()) {
                if (shop.get_id().equals(id)) {
                    shop.setIsSub(shop.getIsSub() == 1 ? 0 : 1);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            refresh();
        }
    }

    @Override
    public void onRecyclerItemClick(Shop shop, int position) {
        // Users without a token go through logoutWithoutLogin instead of opening the shop. Since
        // the Shop travels as an intent extra, it must be Serializable or Parcelable.
        if (AppStorage.hasToken()) {
            Intent intent = new Intent();
            intent.setClass(getContext(), ShopActivity.class);
            intent.putExtra("shop", shop);
            startActivity(intent);
        } else logoutWithoutLogin();
    }

}

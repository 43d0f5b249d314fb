/*
 * Shows shops together with their rooms for one room type and subtype. Those two values are set
 * through setRoomType and setRoomSubtype. They are sent with the common parameters in a signed
 * request, which init and refresh both make. Rows report taps through onEnterShopClick, which
 * opens ShopActivity for the chosen shop.
 */
package com.drabenix.live.fragment;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenix.live.R;
import com.drabenix.live.activity.ShopActivity;
import com.drabenix.live.bean.Shop;
import com.drabenix.live.mvvm.BaseListFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.ShopResp;
import com.drabenix.live.util.ToastUtil;

import adapter.ShopAdapter2;

import listener.OnEnterShopClickListener;

import java.util.TreeMap;

public class ShopRoomListFragment extends BaseListFragment implements OnEnterShopClickListener{
    private ShopAdapter2 mAdapter;
    /**
     * Both default to 0 and are held only in fields, not in the arguments, so they must be set
     * before init sends its request.
     */
    private int roomType;
    private int roomSubtype;

    public void setRoomSubtype(int roomSubtype) {
        this.roomSubtype = roomSubtype;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public ShopRoomListFragment() {
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        getShopRoom();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    protected void init() {
        mAdapter = new ShopAdapter2(getContext());
        mAdapter.setActivity(getActivity());
        mAdapter.setListener(this);
        mBinding.list.setAdapter(mAdapter);
        //防抖动
        mBinding.list.setItemAnimator(null);
        getShopRoom();
    }

    // get shops together with their rooms
    private void getShopRoom() {
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        params.put("room_type", roomType);
        params.put("room_subtype", roomSubtype);
        ApiRequests.loadRoomShops(RequestParams.buildSignedBody(params), new BaseObserver<ShopResp>() {
            @Override
            public void onError(@NonNull Throwable e) {
                setPageNoData();
                ToastUtil.showShortToast("获取店铺和机器出错");
            }

            @Override
            public void onNext(@NonNull ShopResp shopResp) {
                super.onNext(shopResp);
                // A reply that is not ok calls setPageShowData and leaves the adapter unchanged.
                // Only an ok reply with a null or empty shop list shows the blank page.
                if (shopResp.isOk()) {
                    if (shopResp.getShops() != null && shopResp.getShops().size() > 0) {
                        mAdapter.setItems(shopResp.getShops());
                        setPageShowData();
                    } else {
                        setPageNoData();
                    }
                } else {
                    setPageShowData();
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
        return R.string.text_blank_doll;
    }

    /**
     * Unlike the tap handler in the shop list, this one makes no token check before opening the
     * shop.
     */
    @Override
    public void onEnterShopClick(Shop shop) {
            Intent intent = new Intent();
            intent.setClass(getContext(), ShopActivity.class);
            intent.putExtra("shop", shop);
            startActivity(intent);
    }



}

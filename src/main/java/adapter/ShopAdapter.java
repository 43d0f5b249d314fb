/*
 * Binds each Shop to an item_shop row and lets the cover image follow or unfollow the shop. The
 * shopType given at construction is only carried into the ShopRefreshEvent posted after an ok
 * reply, together with the shop id. Without a stored token the user is sent to LoginActivity with
 * a zoom transition, and no request is made.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.ShopItemBinding;

import com.drabenix.live.R;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.bean.Shop;
import com.drabenix.live.mvvm.BaseRecyclerAdapter;
import com.drabenix.live.mvvm.BindingViewHolder;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.RequestParams;
import com.drabenix.live.network.okhttp.response.FollowResp;
import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.ImageLoader;

import event.ShopRefreshEvent;

import java.util.TreeMap;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Shop list adapter.
 */
public class ShopAdapter extends BaseRecyclerAdapter<Shop>{
    /**
     * Fixed at construction and only forwarded into each ShopRefreshEvent.
     */
    private int shopType;

    public ShopAdapter(Context context, int shopType) {
        super(context);
        this.shopType = shopType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shop;
    }

    @Override
    protected void onBindItem(@NonNull BindingViewHolder holder, int position) {
        ShopItemBinding binding = (ShopItemBinding) holder.getBinding();
        binding.setShop(items.get(position));
        // The float 30.0F is passed as given, with no dpToPx conversion.
        ImageLoader.loadRounded(binding.iconImage, 30.0F);
        binding.coverImage.setOnClickListener((View view) -> onFollowClick(position, view));
        binding.executePendingBindings();
    }

    private void onFollowClick(int position, View view) {
        // The shop is looked up at click time using the position captured when the row was bound.
        Shop shop = items.get(position);
        toggleFollow(shop);
    }

    private void toggleFollow(Shop shop) {
        if (!AppStorage.hasToken()) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            return;
        }
        TreeMap<String, Object> params = RequestParams.buildCommonParams();
        // type 1 marks the target as a shop, against 0 for rooms in RoomAdapter.
        params.put("type", 1);
        params.put("sub_id", shop.get_id());
        RequestBody body = RequestParams.buildSignedBody(params);
        BaseObserver<FollowResp> observer = new BaseObserver<FollowResp>(){
            @Override
            public void onNext(@NonNull FollowResp followResp) {
                super.onNext(followResp);
                // The Shop object itself is never changed here. An ok response only passes a
                // ShopRefreshEvent with shopType and the shop id to EventBus.getDefault().post.
                if (followResp.isOk()) {
                    ShopRefreshEvent event = new ShopRefreshEvent(shopType);
                    event.setShopId(shop.get_id());
                    EventBus.getDefault().post(event);
                }
            }
        };

        // isSub is not changed locally, so the same request is sent again on each tap until the
        // list is reloaded with new Shop data.
        if (shop.getIsSub() == 1) {
            ApiRequests.unfollow(body, observer);
        } else {
            ApiRequests.follow(body, observer);
        }

    }
}

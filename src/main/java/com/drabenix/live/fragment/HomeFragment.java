/*
 * Builds the home tab: a banner carousel loaded from the server, a shop list and a scroll
 * navigation fragment in two frames, and a row of entry buttons bound through ClickHandler. Every
 * entry, and every banner tap, first checks AppStorage for a login token and otherwise opens
 * LoginActivity. The flow layout is visible only when the stored verify value is 0 or the user is
 * a VIP. The fragment declares no EventBus subscribers and opts out of EventBus.
 */
package com.drabenix.live.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.drabenix.live.R;
import com.drabenix.live.activity.H5WebActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.ShopRoomActivity;
import com.drabenix.live.activity.WebViewActivity;
import com.drabenix.live.bean.Banner;
import com.drabenix.live.fragment.home.HomeView;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.BannerResp;
import com.drabenix.live.util.AppStorage;

import app.databinding.HomeFragmentBinding;

import transformer.BannerPageTransformer;

public class HomeFragment extends BaseFragment<HomeFragmentBinding> implements HomeView {

    /**
     * Fetches banners once when the view is set up; an ok response binds the list to the BGABanner
     * with a page transformer, an image adapter and a click delegate, and a non-ok response leaves
     * the banner unbound.
     */
    private void initBanner(){
        ApiRequests.loadBanners(new BaseObserver<BannerResp>(){
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onNext(@NonNull BannerResp resp) {
                super.onNext(resp);
                if(resp.isOk()){
                    // The second argument, left null, supplies no per-page tip texts.
                    mBinding.banner.setData(resp.getBanners(), null);
                    mBinding.banner.setPageTransformer(new BannerPageTransformer());
                    // Each page's ImageView is filled by Glide with the banner's cover image,
                    // fitted to the centre, with the default image as both placeholder and error
                    // image.
                    mBinding.banner.setAdapter((BGABanner.Adapter<ImageView, Banner>) (banner, itemView, model, position) -> {
                        if (model != null && resp.getBanners().size() >= position){
                            Glide.with(HomeFragment.this)
                                    .load(model.getCoverimg())
                                    .error(R.mipmap.default_fresco)
                                    .placeholder(R.mipmap.default_fresco)
                                    .fitCenter()
                                    .into((ImageView) itemView);
                        }
                    });
                    // A tap opens the banner in H5WebActivity only when logged in, the position is
                    // inside the list and the banner has a non-empty link; a logged-out tap goes
                    // to login whatever banner was tapped.
                    mBinding.banner.setDelegate((BGABanner.Delegate<ImageView, Banner>) (banner, itemView, model, position) -> {
                        if (AppStorage.hasToken()){
                            if (model != null && resp.getBanners().size() > position && !TextUtils.isEmpty(model.getLink())){
                                H5WebActivity.openBanner(HomeFragment.this.getContext(), model);
                            }
                        }else{
                            onLogin();
                        }
                    });
                }
            }

        });
    }

    @Override
    protected void initView() {
        initBanner();

        // Offsets the icon by the status bar height; the icon's layout params must be
        // MarginLayoutParams or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.iconImage.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight2();

        mBinding.setClickHandler(new ClickHandler());

        showFragment(R.id.typeFrame, new ShopListFragment(1001));
        addNewFragment(R.id.resultFrame, new ScrollNavigationFragment());

        mBinding.flowLayout.setVisibility(AppStorage.getVerify() == 0 || AppStorage.isVip() ? View.VISIBLE : View.GONE);

    }

    /**
     * Does nothing once the fragment is detached, since the Intent needs the activity's context.
     */
    private void onLogin(){
        if (getActivity() == null){
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Click targets for the data-bound layout, set in initView; each one checks for a token and
     * falls back to onLogin.
     */
    public class ClickHandler {

        /**
         * Opens the stored arcade URL in WebViewActivity with extras for a light status bar, from
         * = 1 and the normal screen mode.
         */
        public void onArcade(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.putExtra("url", AppStorage.getArcadeUrl());
                intent.putExtra("light_status_bar", true);
                intent.putExtra("from", 1);
                intent.putExtra("screen", "screen_normal");
                intent.setClass(HomeFragment.this.getContext(), WebViewActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        /**
         * The four room entries differ only in the room_type and room_subtype pair given to
         * ShopRoomActivity: 5/0 here, 6/0 for coin, 0/0 for grabber and 2/1 for Halloween.
         */
        public void onBall(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(HomeFragment.this.getContext(), ShopRoomActivity.class);
                intent.putExtra("room_type", 5);
                intent.putExtra("room_subtype", 0);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onCoin(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(HomeFragment.this.getContext(), ShopRoomActivity.class);
                intent.putExtra("room_type", 6);
                intent.putExtra("room_subtype", 0);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onGrabber(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(HomeFragment.this.getContext(), ShopRoomActivity.class);
                intent.putExtra("room_type", 0);
                intent.putExtra("room_subtype", 0);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onHalloween(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(HomeFragment.this.getContext(), ShopRoomActivity.class);
                intent.putExtra("room_type", 2);
                intent.putExtra("room_subtype", 1);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

    }

    /**
     * False because this fragment has no EventBus subscriber methods.
     */
    @Override
    protected boolean needEventBus() {
        return false;
    }
}

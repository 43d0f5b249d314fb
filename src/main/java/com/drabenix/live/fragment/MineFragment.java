/*
 * Profile tab that shows the stored user through data binding, switches profile widgets by login,
 * VIP and verification state, and routes each menu entry through ClickHandler. Visibility is
 * recomputed on every onResume and partly again when a UserInfoEvent arrives on the main thread,
 * which is why the fragment registers with EventBus. Every entry except settings needs a token and
 * otherwise falls back to ClickHandler.onLogin. When the tab is reported visible to a logged-in
 * user, subscription info is fetched into the info view, and the sign entry first asks the server
 * for sign-in info before opening anything.
 */
package com.drabenix.live.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabenix.live.R;
import com.drabenix.live.activity.AddressActivity;
import com.drabenix.live.activity.ApplyLiveActivity;
import com.drabenix.live.activity.AwardActivity;
import com.drabenix.live.activity.ChargeActivity;
import com.drabenix.live.activity.FollowActivity;
import com.drabenix.live.activity.GrabRecordActivity;
import com.drabenix.live.activity.HelpActivity;
import com.drabenix.live.activity.IncomeActivity;
import com.drabenix.live.activity.LoginActivity;
import com.drabenix.live.activity.OrderActivity;
import com.drabenix.live.activity.ServiceActivity;
import com.drabenix.live.activity.SettingActivity;
import com.drabenix.live.activity.SignActivity;
import com.drabenix.live.activity.TicketCenterActivity;
import com.drabenix.live.activity.VipActivity;
import com.drabenix.live.activity.WalletActivity;
import com.drabenix.live.activity.WebViewActivity;
import com.drabenix.live.dialog.NoticeDialog;
import com.drabenix.live.mvvm.BaseFragment;
import com.drabenix.live.network.okhttp.ApiRequests;
import com.drabenix.live.network.okhttp.BaseObserver;
import com.drabenix.live.network.okhttp.response.SignInfoResp;
import com.drabenix.live.network.okhttp.response.SubscribeInfoResp;
import com.drabenix.live.util.AppStorage;

import io.reactivex.disposables.Disposable;

import config.UrlConfig;

import app.databinding.MineBinding;

import event.UserInfoEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment<MineBinding> {

    /**
     * An ok response opens SignActivity with the returned items as the "sign_items" extra; any
     * other response shows a NoticeDialog, or nothing if the fragment manager is already gone.
     */
    private void checkSign(){
        ApiRequests.loadSignInfo(new BaseObserver<SignInfoResp>(){

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                addToCompositeDisposable(d);
            }

            @Override
            public void onNext(@NonNull SignInfoResp resp) {
                if (resp.isOk()){
                    Intent intent = new Intent();
                    intent.setClass(MineFragment.this.getContext(), SignActivity.class);
                    intent.putExtra("sign_items", resp.getItems());
                    startActivity(intent);
                }else {
                    if (getFragmentManager() == null){
                        return;
                    }
                    new NoticeDialog().showWithTag(getFragmentManager());
                }
            }

        });
    }

    @Override
    protected void initView() {
        // Sizes the top divider to the status bar height.
        mBinding.divider.getLayoutParams().height = getStatusBarHeight2();
        mBinding.divider.invalidate();

        mBinding.setClickHandler(new ClickHandler());

    }

    /**
     * Rebinds the user and recomputes visibility on every resume, so changes made on other screens
     * show on return. For a logged-in non-VIP with verify 1, the fans text and level icon are
     * hidden and nickname, sign and id texts are hidden too, since verify == 0 is false and isVip
     * is false.
     */
    @Override
    public void onResume() {
        super.onResume();

        mBinding.setUser(AppStorage.getUser());

        // The fans text shows only when logged out, and the level icon only for a logged-in VIP.
        mBinding.fansText.setVisibility(AppStorage.hasToken() ? View.GONE : View.VISIBLE);
        mBinding.levelIcon.setVisibility(AppStorage.hasToken() && AppStorage.isVip() ? View.VISIBLE : View.GONE);
        mBinding.genderIcon.setVisibility(AppStorage.isIdCardBinding() ? View.VISIBLE : View.GONE);
        mBinding.nicknameText.setVisibility(AppStorage.getVerify() == 0 || AppStorage.isVip()  ? View.VISIBLE : View.GONE);
        mBinding.signText.setVisibility(AppStorage.getVerify() == 0 || AppStorage.isVip() ? View.VISIBLE : View.GONE);
        mBinding.idText.setVisibility(AppStorage.getVerify() == 0 || AppStorage.isVip() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the main thread because it touches views; it updates only the user, the fans text
     * and the level icon, so gender, nickname, sign and id visibility wait for the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfo(UserInfoEvent event){
        mBinding.setUser(AppStorage.getUser());

        mBinding.fansText.setVisibility(AppStorage.hasToken() ? View.GONE : View.VISIBLE);
        mBinding.levelIcon.setVisibility(AppStorage.hasToken() && AppStorage.isVip() ? View.VISIBLE : View.GONE);
    }

    /**
     * Click targets for the data-bound layout, set in initView.
     */
    public class ClickHandler{

        /**
         * Each token-checked handler has the same shape: with a token it starts its activity,
         * without one it calls onLogin.
         */
        public void onAddress(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), AddressActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onAward(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), AwardActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        /**
         * Booty, ranking and task entries open WebViewActivity with a page URL taken from
         * UrlConfig.
         */
        public void onBooty(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.putExtra("url", UrlConfig.getBootyUrl());
                intent.setClass(MineFragment.this.getContext(), WebViewActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onCharge(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), ChargeActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onFollow(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), FollowActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onGrabRecord(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), GrabRecordActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onHelp(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), HelpActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onIncome(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), IncomeActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onLive(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), ApplyLiveActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        /**
         * Also the fallback for every other handler; it returns early when detached, since the
         * Intent needs the activity's context.
         */
        public void onLogin(){
            if (getActivity() == null){
                return;
            }

            Intent intent = new Intent();
            intent.setClass(MineFragment.this.getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        public void onOrder() {
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), OrderActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onRanking(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.putExtra("url", UrlConfig.getRankingUrl());
                intent.setClass(MineFragment.this.getContext(), WebViewActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onService(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), ServiceActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        /**
         * The only entry that opens without a token check.
         */
        public void onSetting(){
            Intent intent = new Intent();
            intent.setClass(MineFragment.this.getContext(), SettingActivity.class);
            startActivity(intent);
        }

        /**
         * Sign-in goes through checkSign, so SignActivity opens only after the server answers.
         */
        public void onSign(){
            if (AppStorage.hasToken()){
                MineFragment.this.checkSign();
            }else{
                onLogin();
            }
        }

        public void onTask(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.putExtra("url", UrlConfig.getTaskUrl());
                intent.setClass(MineFragment.this.getContext(), WebViewActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onTicket(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), TicketCenterActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onVip(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), VipActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

        public void onWallet(){
            if (AppStorage.hasToken()){
                Intent intent = new Intent();
                intent.setClass(MineFragment.this.getContext(), WalletActivity.class);
                startActivity(intent);
            }else{
                onLogin();
            }

        }

    }

    /**
     * Each time the fragment is reported visible to a logged-in user a new subscription-info
     * request is sent, and an ok response sets the sub_rooms value on the info view; hidden or
     * logged-out calls do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && AppStorage.hasToken()){//用户可见
            ApiRequests.loadSubscribeInfo(new BaseObserver<SubscribeInfoResp>(){
                @Override
                public void onNext(@NonNull SubscribeInfoResp resp) {
                    super.onNext(resp);
                    if (resp.isOk()){
                        mBinding.infoView.setValue(resp.getSub_rooms());
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * True because onUserInfo subscribes to UserInfoEvent.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }
}

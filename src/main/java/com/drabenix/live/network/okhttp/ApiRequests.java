/*
 * Static facade over the Retrofit ApiService. Each public method gets the lazily created service,
 * calls the matching endpoint to obtain an RxJava Observable, and passes it with the caller's
 * BaseObserver to execute. execute subscribes off the main thread and delivers the result on the
 * Android main thread. Methods that take a RequestBody forward the caller's prebuilt body
 * unchanged; methods that take only an observer build their body with
 * RequestParams.buildSignedCommonBody, so they send only the common signed fields. Nothing is
 * returned, and results and errors reach the caller only through the observer.
 */
package com.drabenix.live.network.okhttp;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.drabenix.live.network.okhttp.response.AddressFeedResp;
import com.drabenix.live.network.okhttp.response.AddressResp;
import com.drabenix.live.network.okhttp.response.AppInfoResp;
import com.drabenix.live.network.okhttp.response.AwardExchangeResp;
import com.drabenix.live.network.okhttp.response.AwardResp;
import com.drabenix.live.network.okhttp.response.BannerResp;
import com.drabenix.live.network.okhttp.response.BindingResp;
import com.drabenix.live.network.okhttp.response.ChargeItemResp;
import com.drabenix.live.network.okhttp.response.ExchangeResp;
import com.drabenix.live.network.okhttp.response.FollowResp;
import com.drabenix.live.network.okhttp.response.GrabRecordResp;
import com.drabenix.live.network.okhttp.response.HistoryResp;
import com.drabenix.live.network.okhttp.response.HomeUpdateResp;
import com.drabenix.live.network.okhttp.response.IdCardBindResp;
import com.drabenix.live.network.okhttp.response.LoginResp;
import com.drabenix.live.network.okhttp.response.OrderResp;
import com.drabenix.live.network.okhttp.response.PayResp;
import com.drabenix.live.network.okhttp.response.PlayGroundResp;
import com.drabenix.live.network.okhttp.response.PresetInfoResp;
import com.drabenix.live.network.okhttp.response.QuickStartResp;
import com.drabenix.live.network.okhttp.response.RealNameResp;
import com.drabenix.live.network.okhttp.response.RoomInfoResp;
import com.drabenix.live.network.okhttp.response.RoomReportResp;
import com.drabenix.live.network.okhttp.response.RoomResp;
import com.drabenix.live.network.okhttp.response.ShopResp;
import com.drabenix.live.network.okhttp.response.SignInResp;
import com.drabenix.live.network.okhttp.response.SignInfoResp;
import com.drabenix.live.network.okhttp.response.SignNewsResp;
import com.drabenix.live.network.okhttp.response.SubscribeInfoResp;
import com.drabenix.live.network.okhttp.response.UserInfoResp;
import com.drabenix.live.network.okhttp.response.VerifyCodeResp;
import com.drabenix.live.util.update.UpdateResp;

import okhttp3.RequestBody;

public class ApiRequests {

    /**
     * Cached Retrofit proxy shared by every method here; it stays null until the first
     * getApiService call builds it through RetrofitClient.
     */
    private static ApiService apiService;

    /**
     * Posts the caller's body to user/binding.idcard and delivers an IdCardBindResp.
     */
    public static void bindIdCard(@Body RequestBody body, BaseObserver<IdCardBindResp> observer) {
        execute(getApiService().bindIdCard(body), observer);
    }

    /**
     * Posts to user/binding.idcard.tcloud; the reply is a RealNameResp, the same type
     * loadIdCardBinded delivers, unlike bindIdCard's IdCardBindResp.
     */
    public static void bindIdCardTcloud(@Body RequestBody body, BaseObserver<RealNameResp> observer) {
        execute(getApiService().bindIdCardTcloud(body), observer);
    }

    public static void bindMobile(@Body RequestBody body, BaseObserver<BindingResp> observer) {
        execute(getApiService().bindMobile(body), observer);
    }

    /**
     * Posts to version/update; UpdateResp comes from the update utility package rather than the
     * response package.
     */
    public static void checkUpdate(RequestBody body, BaseObserver<UpdateResp> observer) {
        execute(getApiService().checkUpdate(body), observer);
    }

    /**
     * Posts to address/create and gets back a single AddressResp, while delete and setDefault
     * below get the whole AddressFeedResp.
     */
    public static void createAddress(@Body RequestBody body, BaseObserver<AddressResp> observer) {
        execute(getApiService().createAddress(body), observer);
    }

    /**
     * Posts to order/create; createOrder, submitOrder, updateOrder and loadOrders all deliver
     * OrderResp.
     */
    public static void createOrder(@Body RequestBody body, BaseObserver<OrderResp> observer) {
        execute(getApiService().createOrder(body), observer);
    }

    /**
     * Posts to address/delete; the reply has the feed type, the same one loadFeedAddresses
     * delivers.
     */
    public static void deleteAddress(@Body RequestBody body, BaseObserver<AddressFeedResp> observer) {
        execute(getApiService().deleteAddress(body), observer);
    }

    /**
     * Posts to grab/exchange and delivers an AwardExchangeResp.
     */
    public static void exchangeGrab(@Body RequestBody body, BaseObserver<AwardExchangeResp> observer) {
        execute(getApiService().exchangeGrab(body), observer);
    }

    /**
     * Posts to user/exchange.score and delivers an ExchangeResp.
     */
    public static void exchangeScore(RequestBody body, BaseObserver<ExchangeResp> observer) {
        execute(getApiService().exchangeScore(body), observer);
    }

    /**
     * Posts to subscribe/follow; unfollow posts to subscribe/defollow, and both deliver
     * FollowResp.
     */
    public static void follow(@Body RequestBody body, BaseObserver<FollowResp> observer) {
        execute(getApiService().follow(body), observer);
    }

    /**
     * Double-checked lazy creation. The first null test skips the lock once the service exists,
     * and the second test inside the lock stops two threads that both saw null from each building
     * one. RetrofitClient.create rebuilds its Retrofit on every call, so caching here means that
     * rebuild happens once through this path.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiService.class) {
                if (apiService == null)
                    apiService = RetrofitClient.getInstance().create(ApiService.class);
            }
        }
        return apiService;
    }

    /**
     * Shared subscription path for every request. The Retrofit Observable is cold, so the HTTP
     * call starts only at subscribe here. subscribeOn puts that subscription and its blocking
     * network call on a background scheduler, and observeOn moves onNext, onError and onComplete
     * to the main thread, so observers may touch views. The Disposable goes to the observer's
     * onSubscribe; no reference is kept here.
     */
    private static <E extends BaseResp> void execute(io.reactivex.Observable<E> observable, BaseObserver<E> observer) {
        observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * This method and the other observer-only loaders send only the common signed fields (app_id,
     * app_version, channel, os, token, ts, sign), so any per-user result depends on the stored
     * token alone.
     */
    public static void loadAppInfo(BaseObserver<AppInfoResp> observer) {
        execute(getApiService().getAppInfo(RequestParams.buildSignedCommonBody()), observer);
    }

    /**
     * Posts the caller's body to grab/feed.doll and delivers an AwardResp.
     */
    public static void loadAwardDoll(@Body RequestBody body, BaseObserver<AwardResp> observer) {
        execute(getApiService().getDollAwards(body), observer);
    }

    /**
     * Posts the common signed body to banner/feed.
     */
    public static void loadBanners(BaseObserver<BannerResp> observer) {
        execute(getApiService().getBanners(RequestParams.buildSignedCommonBody()), observer);
    }

    /**
     * Posts to bill/feed and delivers a HistoryResp.
     */
    public static void loadBillHistory(@Body RequestBody body, BaseObserver<HistoryResp> observer) {
        execute(getApiService().getBillHistory(body), observer);
    }

    /**
     * Posts to product/feed.group and delivers a ChargeItemResp.
     */
    public static void loadChargeItems(@Body RequestBody body, BaseObserver<ChargeItemResp> observer) {
        execute(getApiService().getChargeItems(body), observer);
    }

    /**
     * Posts the common signed body to address/feed.
     */
    public static void loadFeedAddresses(BaseObserver<AddressFeedResp> observer) {
        execute(getApiService().getAddressFeed(RequestParams.buildSignedCommonBody()), observer);
    }

    public static void loadGrabRecords(RequestBody body, BaseObserver<GrabRecordResp> observer) {
        execute(getApiService().getGrabRecords(body), observer);
    }

    /**
     * Posts to home/feed.v2 and delivers a HomeUpdateResp.
     */
    public static void loadHomeFeed(@Body RequestBody body, BaseObserver<HomeUpdateResp> observer) {
        execute(getApiService().getHomeUpdate(body), observer);
    }

    /**
     * Posts the common signed body to user/idcard.binded and delivers a RealNameResp.
     */
    public static void loadIdCardBinded(BaseObserver<RealNameResp> observer) {
        execute(getApiService().getIdCardBinded(RequestParams.buildSignedCommonBody()), observer);
    }

    public static void loadOrders(BaseObserver<OrderResp> observer) {
        execute(getApiService().getOrders(RequestParams.buildSignedCommonBody()), observer);
    }

    /**
     * Posts to playground/feed; like and unlike below share the same PlayGroundResp type.
     */
    public static void loadPlayGround(@Body RequestBody body, BaseObserver<PlayGroundResp> observer) {
        execute(getApiService().getPlayGround(body), observer);
    }

    public static void loadPresetInfo(BaseObserver<PresetInfoResp> observer) {
        execute(getApiService().getPresetInfo(RequestParams.buildSignedCommonBody()), observer);
    }

    /**
     * Posts to monster.task/feed.room and delivers a QuickStartResp.
     */
    public static void loadQuickStart(@Body RequestBody body, BaseObserver<QuickStartResp> observer) {
        execute(getApiService().getQuickStart(body), observer);
    }

    /**
     * Posts to room/feed.sub and delivers a RoomResp, the same type as loadSubscribedRooms.
     */
    public static void loadRoomFeed(@Body RequestBody body, BaseObserver<RoomResp> observer) {
        execute(getApiService().getRoomFeed(body), observer);
    }

    public static void loadRoomInfo(@Body RequestBody body, BaseObserver<RoomInfoResp> observer) {
        execute(getApiService().getRoomInfo(body), observer);
    }

    /**
     * Posts the caller's body to stream.tag/feed.room, whereas loadShops sends the common body to
     * stream.tag/feed; both deliver ShopResp.
     */
    public static void loadRoomShops(@Body RequestBody body, BaseObserver<ShopResp> observer) {
        execute(getApiService().getRoomShops(body), observer);
    }

    public static void loadShops(BaseObserver<ShopResp> observer) {
        execute(getApiService().getShops(RequestParams.buildSignedCommonBody()), observer);
    }

    public static void loadSignInfo(BaseObserver<SignInfoResp> observer) {
        execute(getApiService().getSignInfo(RequestParams.buildSignedCommonBody()), observer);
    }

    /**
     * Despite the load prefix, this posts lottery/signIn with the common signed body; each call
     * sends a new sign-in request.
     */
    public static void loadSignIn(BaseObserver<SignInResp> observer) {
        execute(getApiService().signIn(RequestParams.buildSignedCommonBody()), observer);
    }

    public static void loadSignNews(BaseObserver<SignNewsResp> observer) {
        execute(getApiService().getSignNews(RequestParams.buildSignedCommonBody()), observer);
    }

    public static void loadSubscribedRooms(BaseObserver<RoomResp> observer) {
        execute(getApiService().getSubscribedRooms(RequestParams.buildSignedCommonBody()), observer);
    }

    /**
     * Posts to subscribe/feed.stream, but the reply is typed as ShopResp.
     */
    public static void loadSubscribedStreams(BaseObserver<ShopResp> observer) {
        execute(getApiService().getSubscribedStreams(RequestParams.buildSignedCommonBody()), observer);
    }

    public static void loadSubscribeInfo(BaseObserver<SubscribeInfoResp> observer) {
        execute(getApiService().getSubscribeInfo(RequestParams.buildSignedCommonBody()), observer);
    }

    /**
     * Posts the common signed body to user/info.
     */
    public static void loadUserInfo(BaseObserver<UserInfoResp> observer) {
        execute(getApiService().getUserInfo(RequestParams.buildSignedCommonBody()), observer);
    }

    /**
     * Same user/info endpoint as loadUserInfo, but the caller's body is sent as given, so adding
     * the sign is up to the caller, for example via RequestParams.buildSignedBody.
     */
    public static void loadUserInfoByBody(@Body RequestBody body, BaseObserver<UserInfoResp> observer) {
        execute(getApiService().getUserInfo(body), observer);
    }

    public static void likePlayGround(@Body RequestBody body, BaseObserver<PlayGroundResp> observer) {
        execute(getApiService().likePlayGround(body), observer);
    }

    public static void loginByVericode(@Body RequestBody body, BaseObserver<LoginResp> observer) {
        execute(getApiService().loginByVericode(body), observer);
    }

    /**
     * Posts to user/loginByWechat; loginByVericode above shares the LoginResp type.
     */
    public static void loginByWechat(@Body RequestBody body, BaseObserver<LoginResp> observer) {
        execute(getApiService().loginByWechat(body), observer);
    }

    /**
     * Posts to pay/placeOrder and delivers a PayResp, unlike the order/ endpoints, which deliver
     * OrderResp.
     */
    public static void placeOrder(@Body RequestBody body, BaseObserver<PayResp> observer) {
        execute(getApiService().placeOrder(body), observer);
    }

    @POST("vericode/binding.send")
    public static void sendBindingVericode(@Body RequestBody body, BaseObserver<VerifyCodeResp> observer) {
        execute(getApiService().sendBindingVericode(body), observer);
    }

    /**
     * Posts to room/report and delivers a RoomReportResp.
     */
    public static void reportRoom(@Body RequestBody body, BaseObserver<RoomReportResp> observer) {
        execute(getApiService().reportRoom(body), observer);
    }

    public static void setDefaultAddress(@Body RequestBody body, BaseObserver<AddressFeedResp> observer) {
        execute(getApiService().setDefaultAddress(body), observer);
    }

    /**
     * Posts to order/submit and delivers an OrderResp.
     */
    public static void submitOrder(@Body RequestBody body, BaseObserver<OrderResp> observer) {
        execute(getApiService().submitOrder(body), observer);
    }

    public static void unfollow(@Body RequestBody body, BaseObserver<FollowResp> observer) {
        execute(getApiService().unfollow(body), observer);
    }

    public static void unlikePlayGround(@Body RequestBody body, BaseObserver<PlayGroundResp> observer) {
        execute(getApiService().unlikePlayGround(body), observer);
    }

    /**
     * Posts to user/unregister; the reply is typed as UserInfoResp.
     */
    public static void unregisterUser(@Body RequestBody body, BaseObserver<UserInfoResp> observer) {
        execute(getApiService().unregister(body), observer);
    }

    public static void updateAddress(@Body RequestBody body, BaseObserver<AddressResp> observer) {
        execute(getApiService().updateAddress(body), observer);
    }

    /**
     * Posts to order/update and delivers an OrderResp.
     */
    public static void updateOrder(@Body RequestBody body, BaseObserver<OrderResp> observer) {
        execute(getApiService().updateOrder(body), observer);
    }
}

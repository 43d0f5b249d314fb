/*
 * Declares the backend endpoints. Retrofit turns this interface into a proxy whose methods POST to
 * a path relative to the base URL set in RetrofitClient, each returning a cold RxJava Observable
 * of the typed response. Every endpoint but the last takes a raw OkHttp RequestBody, so JSON
 * building and signing happen beforehand, in RequestParams. Response JSON is mapped onto the
 * declared type by the Gson converter. The last endpoint instead takes a bean serialized by that
 * converter and adds a fixed header.
 */
package com.drabenix.live.network.okhttp;

import retrofit2.http.Body;
import retrofit2.http.Headers;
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
import com.drabenix.live.webrtc.SrsRequestBean;
import com.drabenix.live.webrtc.SrsResponseBean;

import okhttp3.RequestBody;

public interface ApiService {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's /api/v2/
     * segment: home/feed.v2 becomes base + /api/v2/home/feed.v2. A leading slash would resolve
     * from the host root and drop /api/v2/.
     */
    @POST("home/feed.v2")
    io.reactivex.Observable<HomeUpdateResp> getHomeUpdate(@Body RequestBody body);

    /**
     * Address endpoints: feed, delete and setDefault return the list type AddressFeedResp, while
     * create and update return a single AddressResp.
     */
    @POST("address/feed")
    io.reactivex.Observable<AddressFeedResp> getAddressFeed(@Body RequestBody body);

    @POST("address/create")
    io.reactivex.Observable<AddressResp> createAddress(@Body RequestBody body);

    @POST("address/update")
    io.reactivex.Observable<AddressResp> updateAddress(@Body RequestBody body);

    @POST("address/delete")
    io.reactivex.Observable<AddressFeedResp> deleteAddress(@Body RequestBody body);

    @POST("address/setDefault")
    io.reactivex.Observable<AddressFeedResp> setDefaultAddress(@Body RequestBody body);

    @POST("app/info")
    io.reactivex.Observable<AppInfoResp> getAppInfo(@Body RequestBody body);

    @POST("banner/feed")
    io.reactivex.Observable<BannerResp> getBanners(@Body RequestBody body);

    @POST("bill/feed")
    io.reactivex.Observable<HistoryResp> getBillHistory(@Body RequestBody body);

    /**
     * Grab endpoints: feed.doll returns AwardResp, exchange returns AwardExchangeResp, and the
     * plain feed returns GrabRecordResp.
     */
    @POST("grab/feed.doll")
    io.reactivex.Observable<AwardResp> getDollAwards(@Body RequestBody body);

    @POST("grab/exchange")
    io.reactivex.Observable<AwardExchangeResp> exchangeGrab(@Body RequestBody body);

    @POST("grab/feed")
    io.reactivex.Observable<GrabRecordResp> getGrabRecords(@Body RequestBody body);

    /**
     * Lottery sign-in endpoints: feed.sign, info.sign and signIn each have their own response
     * type.
     */
    @POST("lottery/feed.sign")
    io.reactivex.Observable<SignNewsResp> getSignNews(@Body RequestBody body);

    @POST("lottery/info.sign")
    io.reactivex.Observable<SignInfoResp> getSignInfo(@Body RequestBody body);

    @POST("lottery/signIn")
    io.reactivex.Observable<SignInResp> signIn(@Body RequestBody body);

    /**
     * Order endpoints: feed, create, submit and update all return OrderResp; payment is the
     * separate pay/placeOrder.
     */
    @POST("order/feed")
    io.reactivex.Observable<OrderResp> getOrders(@Body RequestBody body);

    @POST("order/create")
    io.reactivex.Observable<OrderResp> createOrder(@Body RequestBody body);

    @POST("order/submit")
    io.reactivex.Observable<OrderResp> submitOrder(@Body RequestBody body);

    @POST("order/update")
    io.reactivex.Observable<OrderResp> updateOrder(@Body RequestBody body);

    @POST("pay/placeOrder")
    io.reactivex.Observable<PayResp> placeOrder(@Body RequestBody body);

    /**
     * Playground feed, like and unlike all return PlayGroundResp.
     */
    @POST("playground/feed")
    io.reactivex.Observable<PlayGroundResp> getPlayGround(@Body RequestBody body);

    @POST("playground/like")
    io.reactivex.Observable<PlayGroundResp> likePlayGround(@Body RequestBody body);

    @POST("playground/unlike")
    io.reactivex.Observable<PlayGroundResp> unlikePlayGround(@Body RequestBody body);

    @POST("preset/info")
    io.reactivex.Observable<PresetInfoResp> getPresetInfo(@Body RequestBody body);

    /**
     * Returns QuickStartResp for the path monster.task/feed.room.
     */
    @POST("monster.task/feed.room")
    io.reactivex.Observable<QuickStartResp> getQuickStart(@Body RequestBody body);

    @POST("product/feed.group")
    io.reactivex.Observable<ChargeItemResp> getChargeItems(@Body RequestBody body);

    /**
     * Room endpoints: feed.sub returns RoomResp, info returns RoomInfoResp, and report returns
     * RoomReportResp.
     */
    @POST("room/feed.sub")
    io.reactivex.Observable<RoomResp> getRoomFeed(@Body RequestBody body);

    @POST("room/info")
    io.reactivex.Observable<RoomInfoResp> getRoomInfo(@Body RequestBody body);

    @POST("room/report")
    io.reactivex.Observable<RoomReportResp> reportRoom(@Body RequestBody body);

    /**
     * stream.tag/feed, stream.tag/feed.room and subscribe/feed.stream all map to ShopResp.
     */
    @POST("stream.tag/feed")
    io.reactivex.Observable<ShopResp> getShops(@Body RequestBody body);

    @POST("stream.tag/feed.room")
    io.reactivex.Observable<ShopResp> getRoomShops(@Body RequestBody body);

    /**
     * Subscription endpoints: feed.info, feed.room and feed.stream are reads, while follow and
     * defollow change state and share FollowResp.
     */
    @POST("subscribe/feed.info")
    io.reactivex.Observable<SubscribeInfoResp> getSubscribeInfo(@Body RequestBody body);

    @POST("subscribe/feed.room")
    io.reactivex.Observable<RoomResp> getSubscribedRooms(@Body RequestBody body);

    @POST("subscribe/feed.stream")
    io.reactivex.Observable<ShopResp> getSubscribedStreams(@Body RequestBody body);

    @POST("subscribe/follow")
    io.reactivex.Observable<FollowResp> follow(@Body RequestBody body);

    @POST("subscribe/defollow")
    io.reactivex.Observable<FollowResp> unfollow(@Body RequestBody body);

    /**
     * User endpoints; getIdCardBinded and bindIdCardTcloud share RealNameResp, while bindIdCard
     * returns IdCardBindResp.
     */
    @POST("user/binding.idcard.tcloud")
    io.reactivex.Observable<RealNameResp> bindIdCardTcloud(@Body RequestBody body);

    @POST("user/binding.idcard")
    io.reactivex.Observable<IdCardBindResp> bindIdCard(@Body RequestBody body);

    @POST("user/binding.mobile")
    io.reactivex.Observable<BindingResp> bindMobile(@Body RequestBody body);

    @POST("user/exchange.score")
    io.reactivex.Observable<ExchangeResp> exchangeScore(@Body RequestBody body);

    @POST("user/idcard.binded")
    io.reactivex.Observable<RealNameResp> getIdCardBinded(@Body RequestBody body);

    /**
     * Shared by both user-info calls in ApiRequests, one with the common body and one with a
     * caller-built body.
     */
    @POST("user/info")
    io.reactivex.Observable<UserInfoResp> getUserInfo(@Body RequestBody body);

    @POST("user/loginByVericode")
    io.reactivex.Observable<LoginResp> loginByVericode(@Body RequestBody body);

    @POST("user/loginByWechat")
    io.reactivex.Observable<LoginResp> loginByWechat(@Body RequestBody body);

    @POST("user/unregister")
    io.reactivex.Observable<UserInfoResp> unregister(@Body RequestBody body);

    /**
     * Sends a verification code for binding and returns VerifyCodeResp.
     */
    @POST("vericode/binding.send")
    io.reactivex.Observable<VerifyCodeResp> sendBindingVericode(@Body RequestBody body);

    /**
     * Update check; UpdateResp comes from the update utility package.
     */
    @POST("version/update")
    io.reactivex.Observable<UpdateResp> checkUpdate(@Body RequestBody body);

    /**
     * This is the only endpoint with a typed body: the Gson converter serializes SrsRequestBean to
     * JSON, and the static header url_name: srs is added to the request. Its path still resolves
     * under /api/v2/ unless an interceptor rewrites it.
     */
    @Headers("url_name:srs")
    @POST("rtc/v1/play/")
    io.reactivex.Observable<SrsResponseBean> playSrsStream(@Body SrsRequestBean body);
}

package com.drabenix.live.network.okhttp;

import b8.a_2;
import b8.k_2;
import b8.o_2;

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

/**
 * Each method maps one endpoint path to a typed response. Several response types are shared
 * (ShopResp, RoomResp, OrderResp, RealNameResp, AddressFeedResp, PlayGroundResp, UserInfoResp), so
 * changing one affects every endpoint declared with it.
 */
public interface ApiService {

    @o_2("home/feed.v2")
    e6.e_2<HomeUpdateResp> getHomeUpdate(@a_2 RequestBody body);

    @o_2("address/feed")
    e6.e_2<AddressFeedResp> getAddressFeed(@a_2 RequestBody body);

    @o_2("address/create")
    e6.e_2<AddressResp> createAddress(@a_2 RequestBody body);

    @o_2("address/update")
    e6.e_2<AddressResp> updateAddress(@a_2 RequestBody body);

    /**
     * Delete and set-default return the whole address feed, while create and update return a
     * single AddressResp.
     */
    @o_2("address/delete")
    e6.e_2<AddressFeedResp> deleteAddress(@a_2 RequestBody body);

    @o_2("address/setDefault")
    e6.e_2<AddressFeedResp> setDefaultAddress(@a_2 RequestBody body);

    @o_2("app/info")
    e6.e_2<AppInfoResp> getAppInfo(@a_2 RequestBody body);

    @o_2("banner/feed")
    e6.e_2<BannerResp> getBanners(@a_2 RequestBody body);

    @o_2("bill/feed")
    e6.e_2<HistoryResp> getBillHistory(@a_2 RequestBody body);

    @o_2("grab/feed.doll")
    e6.e_2<AwardResp> getDollAwards(@a_2 RequestBody body);

    @o_2("grab/exchange")
    e6.e_2<AwardExchangeResp> exchangeGrab(@a_2 RequestBody body);

    @o_2("grab/feed")
    e6.e_2<GrabRecordResp> getGrabRecords(@a_2 RequestBody body);

    @o_2("lottery/feed.sign")
    e6.e_2<SignNewsResp> getSignNews(@a_2 RequestBody body);

    @o_2("lottery/info.sign")
    e6.e_2<SignInfoResp> getSignInfo(@a_2 RequestBody body);

    @o_2("lottery/signIn")
    e6.e_2<SignInResp> signIn(@a_2 RequestBody body);

    @o_2("order/feed")
    e6.e_2<OrderResp> getOrders(@a_2 RequestBody body);

    @o_2("order/create")
    e6.e_2<OrderResp> createOrder(@a_2 RequestBody body);

    @o_2("order/submit")
    e6.e_2<OrderResp> submitOrder(@a_2 RequestBody body);

    @o_2("order/update")
    e6.e_2<OrderResp> updateOrder(@a_2 RequestBody body);

    /**
     * pay/placeOrder answers with PayResp, unlike the order/ endpoints, which all answer with
     * OrderResp.
     */
    @o_2("pay/placeOrder")
    e6.e_2<PayResp> placeOrder(@a_2 RequestBody body);

    @o_2("playground/feed")
    e6.e_2<PlayGroundResp> getPlayGround(@a_2 RequestBody body);

    @o_2("playground/like")
    e6.e_2<PlayGroundResp> likePlayGround(@a_2 RequestBody body);

    @o_2("playground/unlike")
    e6.e_2<PlayGroundResp> unlikePlayGround(@a_2 RequestBody body);

    @o_2("preset/info")
    e6.e_2<PresetInfoResp> getPresetInfo(@a_2 RequestBody body);

    /**
     * The path sits under monster.task although the method and response are named for quick start.
     */
    @o_2("monster.task/feed.room")
    e6.e_2<QuickStartResp> getQuickStart(@a_2 RequestBody body);

    @o_2("product/feed.group")
    e6.e_2<ChargeItemResp> getChargeItems(@a_2 RequestBody body);

    @o_2("room/feed.sub")
    e6.e_2<RoomResp> getRoomFeed(@a_2 RequestBody body);

    @o_2("room/info")
    e6.e_2<RoomInfoResp> getRoomInfo(@a_2 RequestBody body);

    @o_2("room/report")
    e6.e_2<RoomReportResp> reportRoom(@a_2 RequestBody body);

    /**
     * stream.tag/feed, stream.tag/feed.room and subscribe/feed.stream all decode into ShopResp.
     */
    @o_2("stream.tag/feed")
    e6.e_2<ShopResp> getShops(@a_2 RequestBody body);

    @o_2("stream.tag/feed.room")
    e6.e_2<ShopResp> getRoomShops(@a_2 RequestBody body);

    @o_2("subscribe/feed.info")
    e6.e_2<SubscribeInfoResp> getSubscribeInfo(@a_2 RequestBody body);

    @o_2("subscribe/feed.room")
    e6.e_2<RoomResp> getSubscribedRooms(@a_2 RequestBody body);

    @o_2("subscribe/feed.stream")
    e6.e_2<ShopResp> getSubscribedStreams(@a_2 RequestBody body);

    @o_2("subscribe/follow")
    e6.e_2<FollowResp> follow(@a_2 RequestBody body);

    @o_2("subscribe/defollow")
    e6.e_2<FollowResp> unfollow(@a_2 RequestBody body);

    /**
     * The tcloud binding shares RealNameResp with user/idcard.binded, while plain binding uses
     * IdCardBindResp.
     */
    @o_2("user/binding.idcard.tcloud")
    e6.e_2<RealNameResp> bindIdCardTcloud(@a_2 RequestBody body);

    @o_2("user/binding.idcard")
    e6.e_2<IdCardBindResp> bindIdCard(@a_2 RequestBody body);

    @o_2("user/binding.mobile")
    e6.e_2<BindingResp> bindMobile(@a_2 RequestBody body);

    @o_2("user/exchange.score")
    e6.e_2<ExchangeResp> exchangeScore(@a_2 RequestBody body);

    @o_2("user/idcard.binded")
    e6.e_2<RealNameResp> getIdCardBinded(@a_2 RequestBody body);

    /**
     * Also called with a caller-built body by ApiRequests.loadUserInfoByBody; unregister decodes
     * into the same UserInfoResp.
     */
    @o_2("user/info")
    e6.e_2<UserInfoResp> getUserInfo(@a_2 RequestBody body);

    @o_2("user/loginByVericode")
    e6.e_2<LoginResp> loginByVericode(@a_2 RequestBody body);

    @o_2("user/loginByWechat")
    e6.e_2<LoginResp> loginByWechat(@a_2 RequestBody body);

    @o_2("user/unregister")
    e6.e_2<UserInfoResp> unregister(@a_2 RequestBody body);

    @o_2("vericode/binding.send")
    e6.e_2<VerifyCodeResp> sendBindingVericode(@a_2 RequestBody body);

    @o_2("version/update")
    e6.e_2<UpdateResp> checkUpdate(@a_2 RequestBody body);

    /**
     * The one endpoint with the url_name:srs marker, the one taking an SrsRequestBean rather than
     * a RequestBody, and the one path ending in a slash; ApiRequests has no wrapper for it.
     */
    @k_2("url_name:srs")
    @o_2("rtc/v1/play/")
    e6.e_2<SrsResponseBean> playSrsStream(@a_2 SrsRequestBean body);
}

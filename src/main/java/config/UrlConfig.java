/*
 * Builds server addresses from a single base URL. It is kept in a volatile static, so a value set
 * on one thread is seen by readers on other threads. Every H5 page getter goes through page(),
 * which joins the current base URL, "/h5/" and a file name. Because of this, changing the base URL
 * changes every page address returned afterwards.
 */
package config;

/**
 * The app's server addresses. Everything hangs off ONE base URL (scheme://host[:port], no
 * trailing slash): the API is {@code getBaseUrl() + "/api/v2/"} (RetrofitClient) and the H5
 * pages are {@code getBaseUrl() + "/h5/..."}.
 *
 * <p>The base URL is the one setting {@link #setBaseUrl(String)}, else {@link #DEFAULT_BASE_URL}.
 * Set it before the first request: RetrofitClient builds its Retrofit once.
 */
public final class UrlConfig {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

    private static volatile String baseUrl;

    private UrlConfig() {
    }

    public static void setBaseUrl(String url) {
        // Passing null clears the setting and restores the default. Surrounding spaces and every
        // trailing slash are removed, so page() never produces a doubled slash.
        baseUrl = url == null ? null : trimSlash(url.trim());
    }

    public static String getBaseUrl() {
        // The volatile field is read once into a local so the null check and the return see the
        // same value.
        String url = baseUrl;
        // Empty counts as unset. Example: setBaseUrl("/") trims to "", so the default is returned.
        return url == null || url.isEmpty() ? DEFAULT_BASE_URL : url;
    }

    private static String trimSlash(String url) {
        // This strips all trailing slashes, not just one: a value ending in "//" loses both.
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private static String page(String path) {
        return getBaseUrl() + "/h5/" + path;
    }

    /** 用户协议 (H5WebActivity "web_protocol"; callers append "?app=...&channel=..."). */
    public static String getUserAgreementUrl() {
        return page("agreement.html");
    }

    /** 隐私政策 (H5WebActivity "web_privacy"). */
    public static String getPrivacyUrl() {
        return page("privacy.html");
    }

    /** 直播协议 (H5WebActivity "web_live_protocol"). */
    public static String getLiveProtocolUrl() {
        return page("live_protocol.html");
    }

    /** 分享榜 (callers append "?channel=..."). */
    public static String getShareListUrl() {
        return page("share_list.html");
    }

    /** 收藏榜 (callers append "?channel=..."). */
    public static String getCollectionListUrl() {
        return page("collection_list.html");
    }

    public static String getHelpUrl() {
        return page("help.html");
    }

    /** 兑换券中心 (callers append "?style=1&token=..."). */
    public static String getTicketCenterUrl() {
        return page("ticket_center.html");
    }

    /** 客服 (callers append "?appName=...&userId=..."). */
    public static String getServiceUrl() {
        return page("service.html");
    }

    /** 卡片页 with photo upload (callers append "?appName=..."). */
    public static String getCardUrl() {
        return page("card.html");
    }

    public static String getBootyUrl() {
        return page("booty.html");
    }

    public static String getRankingUrl() {
        return page("ranking.html");
    }

    public static String getTaskUrl() {
        return page("task.html");
    }

    /** 游戏规则 (callers append "?type=...&monster=...&channel=..."). */
    public static String getRuleUrl() {
        return page("rule.html");
    }

    /** WebRTC player page; the caller appends the pull URL and then "&align=center". */
    public static String getWebRtcPlayerUrl() {
        // The file name already carries "?url=", so callers append the pull URL directly and add
        // any further parameters with "&", not "?".
        return page("webrtc_player.html?url=");
    }
}

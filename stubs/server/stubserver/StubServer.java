// Stand-in for the app's backend HTTP server (the real one runs the game machines and cannot be
// had here): serves every ApiService endpoint under <base URL>/api/v2/, MyUpdateUtils'
// version/update (and the package it offers, under /download/), a plain page at each H5 address
// (/h5/...) and the SRS WebRTC play endpoint
// /rtc/v1/play/, on 127.0.0.1 only, from the in-memory state of StubState. For tests and local
// runs; not the real server. It starts the game-room stand-in (GameRoomServer, the rooms'
// WebSocket) with it, on the same state.
package stubserver;

import com.drabenix.live.network.okhttp.BaseResp;
import com.drabenix.live.util.Md5Util;
import com.drabenix.live.util.RequestSigner;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in API server.
 *
 * <pre>
 *   StubServer server = new StubServer(0).start();      // 0 = any free port
 *   String base = server.getBaseUrl();                  // "http://127.0.0.1:PORT" (UrlConfig base)
 *   ... app calls base + "/api/v2/..." ...
 *   server.stop();
 * </pre>
 *
 * Command line: {@code java -cp <classes>:gson.jar stubserver.StubServer [port]} prints the base
 * URL as its first line and serves until killed.
 *
 * <p>Every API request is a POST with a JSON object body. Checks, as RequestParams and
 * RequestSigner make requests:
 * <ul>
 *   <li>sign: the body's top-level strings, numbers and booleans (not "sign", nulls, objects or
 *   arrays) are put in a TreeMap and {@link RequestSigner#sign(java.util.Map)} of it must equal
 *   the body's "sign"; numbers keep the text they had in the JSON, so both sides hash the same
 *   string.</li>
 *   <li>token: endpoints that need a login look the body's "token" up among the tokens handed out
 *   by the login endpoints.</li>
 * </ul>
 * Either failing answers HTTP 200 with {"code": BaseResp.CODE_TOKEN_INVALID}, so
 * {@code BaseResp.invalid()} holds and BaseObserver logs out. Other refusals answer a code &gt; 0
 * with a message (BaseObserver toasts it); success answers code {@code BaseResp.CODE_OK}.
 * Open endpoints (no token needed, still signed; a valid token is used when sent): app/info,
 * preset/info, banner/feed, version/update, user/loginByVericode, user/loginByWechat,
 * vericode/binding.send, stream.tag/feed and playground/feed (home shops and square are browsable
 * logged out). /rtc/v1/play/ takes the SrsRequestBean body {sdp, streamurl} unsigned.
 */
public final class StubServer {

    private volatile boolean videoOnly;
    private volatile String failNext;
    private volatile int failStatus;

    /** Handler of one endpoint: request body and logged-in user (null on open endpoints without login). */
    interface Handler {
        JsonObject handle(JsonObject body, JsonObject user);
    }

    private static final class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    public static final String API_PREFIX = "/api/v2/";
    public static final String SRS_PLAY_PATH = "/rtc/v1/play/";

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final int requestedPort;
    private final StubState state = new StubState();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final GameRoomServer gameRooms = new GameRoomServer(state);
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(int port) {
        this.requestedPort = port;
        StubState s = state;
        // path under /api/v2/ -> handler; "true" = open (no token needed)
        r("app/info", true, s::appInfo);
        r("preset/info", true, s::presetInfo);
        r("banner/feed", true, s::banners);
        r("version/update", true, s::versionUpdate);
        r("user/loginByVericode", true, s::loginByVericode);
        r("user/loginByWechat", true, s::loginByWechat);
        r("vericode/binding.send", true, s::sendVericode);
        r("stream.tag/feed", true, s::shops);
        r("playground/feed", true, s::playgrounds);

        r("home/feed.v2", false, s::homeFeed);
        r("user/info", false, s::userInfo);
        r("user/unregister", false, s::unregister);
        r("user/binding.mobile", false, s::bindMobile);
        r("user/binding.idcard", false, s::bindIdCardPlain);
        r("user/binding.idcard.tcloud", false, s::bindIdCardTcloud);
        r("user/idcard.binded", false, s::idCardBinded);
        r("user/exchange.score", false, s::exchangeScore);
        r("stream.tag/feed.room", false, s::roomShops);
        r("room/feed.sub", false, s::roomFeed);
        r("room/info", false, s::roomInfo);
        r("room/report", false, s::reportRoom);
        r("monster.task/feed.room", false, s::quickStart);
        r("subscribe/feed.info", false, s::subscribeInfo);
        r("subscribe/feed.room", false, s::subscribedRooms);
        r("subscribe/feed.stream", false, s::subscribedShops);
        r("subscribe/follow", false, s::follow);
        r("subscribe/defollow", false, s::unfollow);
        r("address/feed", false, s::addressFeed);
        r("address/create", false, s::createAddress);
        r("address/update", false, s::updateAddress);
        r("address/delete", false, s::deleteAddress);
        r("address/setDefault", false, s::setDefaultAddress);
        r("grab/feed.doll", false, s::dollAwards);
        r("grab/exchange", false, s::exchangeGrab);
        r("grab/feed", false, s::grabRecords);
        r("order/feed", false, s::orders);
        r("order/create", false, s::createOrder);
        r("order/submit", false, s::submitOrder);
        r("order/update", false, s::updateOrder);
        r("pay/placeOrder", false, s::placeOrder);
        r("bill/feed", false, s::bills);
        r("playground/like", false, s::likePlayground);
        r("playground/unlike", false, s::unlikePlayground);
        r("lottery/info.sign", false, s::signInfo);
        r("lottery/signIn", false, s::signIn);
        r("lottery/feed.sign", false, s::signNews);
        r("product/feed.group", false, s::chargeItems);
    }

    private void r(String path, boolean open, Handler h) {
        routes.put(path, new Route(open, h));
    }

    /** Binds 127.0.0.1 (port from the constructor; 0 = ephemeral) and starts serving. */
    public synchronized StubServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        gameRooms.start();
        synchronized (state) {
            state.setBase("127.0.0.1", server.getAddress().getPort());
            state.setGameRoomBase(gameRooms.getBaseUrl());
        }
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        gameRooms.stop();
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", without trailing slash (the app appends "/api/v2/"). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public String getApiUrl() {
        return getBaseUrl() + API_PREFIX;
    }

    /** Cameras without a microphone, for tests: the answers to /rtc/v1/play/ send no audio. */
    public void setVideoOnly(boolean videoOnly) {
        this.videoOnly = videoOnly;
    }

    /**
     * A server fault, for tests: the next request to this API path (as "grab/feed") is answered
     * code 500 "服务器繁忙", with this HTTP status.
     */
    public void failNext(String path, int httpStatus) {
        failStatus = httpStatus;
        failNext = path;
    }

    /** The game-room stand-in, for tests (maintain, drop, setAway). */
    public GameRoomServer gameRooms() {
        return gameRooms;
    }

    /** The state, for tests (issueToken, lastVericode, completeTrade, publishVersion, ...). */
    public StubState state() {
        return state;
    }

    /**
     * A request body as the app builds it: common params (app_id, app_version, channel, os,
     * token, ts) plus {@code extra}, signed with the app's RequestSigner. For tests and curl.
     */
    public static String signedBody(String token, Map<String, Object> extra) {
        TreeMap<String, Object> m = new TreeMap<>();
        m.put("app_id", "damowan");
        m.put("app_version", "1.1.7");
        m.put("channel", "vivo");
        m.put("os", "android");
        if (token != null) m.put("token", token);
        m.put("ts", System.currentTimeMillis());
        if (extra != null) m.putAll(extra);
        m.put("sign", RequestSigner.sign(m));
        return new com.google.gson.Gson().toJson(m);
    }

    // ---------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            // raw request target, so "//api/v2/x" (base URL with a trailing slash) is not read as a host
            String path = ex.getRequestURI().toString().split("[?#]", 2)[0].replaceAll("/{2,}", "/");
            if (path.startsWith("http://")) path = URI.create(path).getRawPath();
            if (path.startsWith("/static/") || path.startsWith("/h5/") || path.startsWith("/live/") || path.startsWith("/download/")) {
                byte[] apk = state.download(path);
                if (apk != null) {
                    send(ex, 200, "application/vnd.android.package-archive", apk);
                } else if (path.endsWith(".png")) {
                    send(ex, 200, "image/png", PNG);
                } else if (path.endsWith(".html")) {
                    send(ex, 200, "text/html; charset=utf-8",
                            ("<html><body><h3>stub page " + path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                json(ex, 405, error(405, "POST only"));
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body;
            try {
                JsonElement e = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new IllegalArgumentException("not an object");
                body = e.getAsJsonObject();
            } catch (RuntimeException e) {
                json(ex, 400, error(400, "body is not a JSON object"));
                return;
            }
            if (path.equals(SRS_PLAY_PATH) || path.equals("/rtc/v1/play")) {
                json(ex, 200, srsPlay(body));
                return;
            }
            if (!path.startsWith(API_PREFIX) || !routes.containsKey(path.substring(API_PREFIX.length()))) {
                json(ex, 404, error(404, "no such endpoint: " + path));
                return;
            }
            String route = path.substring(API_PREFIX.length());
            if (route.equals(failNext)) {
                failNext = null;
                json(ex, failStatus, error(500, "服务器繁忙"));
                return;
            }
            json(ex, 200, api(routes.get(route), body));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, error(500, "stub server error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(Route route, JsonObject body) {
        synchronized (state) {
            if (!signOk(body)) return error(BaseResp.CODE_TOKEN_INVALID, "签名错误");
            JsonObject user = state.userByToken(StubState.s(body, "token"));
            if (!route.open && user == null) return error(BaseResp.CODE_TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject out;
            try {
                out = route.handler.handle(body, user);
            } catch (StubState.Fail f) {
                return error(f.code, f.getMessage());
            }
            JsonObject r = new JsonObject();
            r.addProperty("code", BaseResp.CODE_OK);
            r.addProperty("message", "ok");
            for (Map.Entry<String, JsonElement> e : out.entrySet()) r.add(e.getKey(), e.getValue());
            return r;
        }
    }

    /** Rebuilds the map the app signed (top-level scalars except "sign") and compares signs. */
    static boolean signOk(JsonObject body) {
        String sign = StubState.s(body, RequestSigner.SIGN_KEY);
        if (sign == null || sign.isEmpty()) return false;
        TreeMap<String, Object> m = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (RequestSigner.SIGN_KEY.equals(e.getKey()) || !e.getValue().isJsonPrimitive()) continue;
            JsonPrimitive p = e.getValue().getAsJsonPrimitive();
            // getAsNumber keeps the JSON text ("1700000000000", "2"), as the app's Long/Integer print
            m.put(e.getKey(), p.isNumber() ? p.getAsNumber() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString());
        }
        return sign.equalsIgnoreCase(RequestSigner.sign(m));
    }

    private static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    // ---- SRS /rtc/v1/play/ ----------------------------------------------------------------

    /**
     * {sdp: offer, streamurl}: answers {code 0, server, sessionid, sdp: answer} with one answer
     * section per offer m-line (same mid, order and first codec, direction reversed, passive DTLS
     * setup, a 127.0.0.1 host candidate). No media is ever sent.
     */
    private JsonObject srsPlay(JsonObject body) {
        String offer = StubState.s(body, "sdp");
        if (offer == null || !offer.contains("m=")) return error(400, "sdp offer required");
        String[] lines = offer.replace("\r\n", "\n").split("\n");
        String seed = Md5Util.md5(offer + System.nanoTime());
        String ufrag = seed.substring(0, 8);
        String pwd = Md5Util.md5(seed);
        StringBuilder fp = new StringBuilder();
        String fpHex = (seed + pwd).toUpperCase();
        for (int n = 0; n < 32; n++) fp.append(n == 0 ? "" : ":").append(fpHex, 2 * n, 2 * n + 2);
        String stream = StubState.s(body, "streamurl");

        StringBuilder head = new StringBuilder();
        StringBuilder media = new StringBuilder();
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        String offerUfrag = "";
        int section = -1;
        long ssrc = 100000;
        List<String[]> mlines = new ArrayList<>();
        List<List<String>> attrs = new ArrayList<>();
        for (String l : lines) {
            if (l.startsWith("m=")) {
                section++;
                mlines.add(l.substring(2).split(" "));
                attrs.add(new ArrayList<>());
            } else if (section >= 0 && l.startsWith("a=")) {
                attrs.get(section).add(l.substring(2));
            }
            if (l.startsWith("a=ice-ufrag:") && offerUfrag.isEmpty()) offerUfrag = l.substring(12).trim();
        }
        for (int n = 0; n < mlines.size(); n++) {
            String[] m = mlines.get(n);
            List<String> a = attrs.get(n);
            String kind = m[0];
            String mid = String.valueOf(n);
            String dir = "sendonly";
            for (String x : a) {
                if (x.startsWith("mid:")) mid = x.substring(4).trim();
                if (x.equals("recvonly")) dir = "sendonly";
                else if (x.equals("sendonly")) dir = "recvonly";
                else if (x.equals("sendrecv")) dir = "sendonly";
                else if (x.equals("inactive")) dir = "inactive";
            }
            if (videoOnly && kind.equals("audio")) dir = "inactive";
            String pt = m.length > 3 ? pickPayload(kind, m, a) : "0";
            bundle.append(' ').append(mid);
            media.append("m=").append(kind).append(" 9 ").append(m.length > 2 ? m[2] : "UDP/TLS/RTP/SAVPF").append(' ').append(pt).append("\r\n");
            media.append("c=IN IP4 0.0.0.0\r\n");
            media.append("a=ice-ufrag:").append(ufrag).append("\r\n");
            media.append("a=ice-pwd:").append(pwd).append("\r\n");
            media.append("a=fingerprint:sha-256 ").append(fp).append("\r\n");
            media.append("a=setup:passive\r\n");
            media.append("a=mid:").append(mid).append("\r\n");
            media.append("a=").append(dir).append("\r\n");
            media.append("a=rtcp-mux\r\n");
            if (a.contains("rtcp-rsize")) media.append("a=rtcp-rsize\r\n");
            for (String x : a) {
                if (x.startsWith("rtpmap:" + pt + " ") || x.startsWith("fmtp:" + pt + " ") || x.startsWith("rtcp-fb:" + pt + " ")) {
                    media.append("a=").append(x).append("\r\n");
                }
            }
            if (!"recvonly".equals(dir) && !"inactive".equals(dir)) {
                ssrc++;
                media.append("a=ssrc:").append(ssrc).append(" cname:stubsrs\r\n");
                media.append("a=ssrc:").append(ssrc).append(" msid:live ").append(kind).append("\r\n");
            }
            media.append("a=candidate:0 1 udp 2130706431 127.0.0.1 ").append(getPort()).append(" typ host generation 0\r\n");
        }
        head.append("v=0\r\n");
        head.append("o=stubsrs ").append(System.currentTimeMillis()).append(" 2 IN IP4 127.0.0.1\r\n");
        head.append("s=StubSRSPlaySession\r\n");
        head.append("t=0 0\r\n");
        head.append("a=ice-lite\r\n");
        head.append(bundle).append("\r\n");
        head.append("a=msid-semantic: WMS live\r\n");

        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("server", "stub-srs");
        r.addProperty("sessionid", ufrag + ":" + offerUfrag);
        r.addProperty("sdp", head.toString() + media);
        if (stream != null) r.addProperty("streamurl", stream);
        return r;
    }

    /** First H264 (video) / opus (audio) payload of the offer, else its first payload. */
    private static String pickPayload(String kind, String[] m, List<String> attrs) {
        String want = "video".equals(kind) ? "H264/" : "audio".equals(kind) ? "opus/" : null;
        if (want != null) {
            for (int n = 3; n < m.length; n++) {
                for (String x : attrs) {
                    if (x.startsWith("rtpmap:" + m[n] + " ") && x.substring(x.indexOf(' ') + 1).toUpperCase().startsWith(want.toUpperCase())) {
                        return m[n];
                    }
                }
            }
        }
        return m[3];
    }

    // ---- http helpers ---------------------------------------------------------------------

    private static void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    /** Starts on the given port (default 0 = any free one), prints the base URL, serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = 0;
        for (String a : args) {
            String v = a.startsWith("--port=") ? a.substring(7) : a;
            if (!v.isEmpty()) port = Integer.parseInt(v);
        }
        StubServer s = new StubServer(port).start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.getBaseUrl());
        System.out.println("[stub-server] API " + s.getApiUrl() + " ; game rooms " + s.gameRooms().getBaseUrl()
                + "<room id> ; test login mobile " + StubState.TEST_MOBILE
                + " password " + StubState.TEST_VERICODE);
        System.out.flush();
        Thread.currentThread().join();
    }
}

// Stand-in for the app's backend (the real API server, which also runs the game machines, cannot be
// had here): the in-memory data it serves and one handler per endpoint of ApiService. Not the real
// server's logic; every answer is built from this state, and what the app sends changes it.
package stubserver;

import com.drabenix.live.util.Md5Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.Set;
import java.util.function.Predicate;

/**
 * In-memory data of the stand-in server: users and tokens, shops and rooms (types 0/2/5/6), dolls,
 * banners, addresses, won dolls (awards), orders, bills, grab records, follows, playground posts
 * and likes, sign-in items and results, charge products and pending payments. All methods are
 * called under the lock of this object (StubServer synchronizes on it).
 *
 * <p>Seeded accounts (log in with their password {@link #TEST_VERICODE} or a code from vericode/binding.send):
 * {@link #TEST_MOBILE} verified adult, VIP 1, 1000 coins, 1500 score, won dolls, one address;
 * {@link #NEW_MOBILE} not real-name verified; {@link #MINOR_MOBILE} verified, 15 years old;
 * {@link #BANNED_MOBILE} status 0 (banned). A mobile not seen before logs in only with the code
 * vericode/binding.send last sent it, and creates a new user (first-login coins). WeChat: see
 * {@link #loginByWechat}.
 */
public final class StubState {

    /** Password that the seeded accounts with a mobile keep (other mobiles: a code from vericode/binding.send). */
    public static final String TEST_VERICODE = "123456";
    public static final String TEST_MOBILE = "13800000000";
    public static final String NEW_MOBILE = "13900000000";
    public static final String MINOR_MOBILE = "13700000000";
    /** A seeded account with status 0: user/info answers it, logins refuse it. */
    public static final String BANNED_MOBILE = "13600000000";
    /** ID of the seeded verified adult (for user/unregister): name 张三. */
    public static final String TEST_IDCARD_NO = "110101199801010011";
    public static final String TEST_IDCARD_NAME = "张三";
    /** WeChat openid used by {@link #issueWechatCode()} without argument. */
    public static final String TEST_OPENID = "wx-openid-test";
    /** WeChat openid bound to the verified minor ({@link #MINOR_MOBILE}). */
    public static final String MINOR_OPENID = "wx-openid-minor";

    /** Score per coin, sent in preset/info. */
    public static final int SCORE_EXCHANGE_RATIO = 100;
    public static final int FIRST_LAND_COINS = 100;
    public static final int REAL_NAME_COINS = 50;
    /** Postage of an order with fewer than {@link #FREE_SHIPPING_COUNT} dolls (yuan). */
    public static final int POSTAGE = 10;
    public static final int FREE_SHIPPING_COUNT = 3;
    static final int PAGE = 10;
    /** Bill "other.type" codes, as Bill.getCoverimg picks its icon (anything else = grab icon). */
    static final int BILL_CHARGE = 4, BILL_PLAY = 1, BILL_DOLL_EXCHANGE = 54, BILL_SCORE_EXCHANGE = 37, BILL_AWARD = 60;

    /** A refused request: answered with HTTP 200 and {"code": code, "message": message}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- state ----
    private String base = "http://127.0.0.1:0";
    private String wsBase = "ws://127.0.0.1:0/ws/";
    private String hostPort = "127.0.0.1:0";

    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // _id -> User
    private final Map<String, String> tokens = new HashMap<>();               // token -> user _id
    private final Map<String, String> mobiles = new HashMap<>();              // mobile -> user _id
    private final Map<String, String> openids = new HashMap<>();             // openid -> user _id
    private final Map<String, String[]> idcards = new HashMap<>();           // user _id -> {name, no}
    private final Map<String, String[]> vericodes = new HashMap<>();         // mobile -> {code, expiresAtMillis}
    private final Map<String, String> passwords = new HashMap<>();            // user _id -> password (seeded accounts)
    private static final Map<String, String> WECHAT_CODES = new HashMap<>(); // issued code -> openid
    private final Map<String, JsonObject> dolls = new LinkedHashMap<>();
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();     // _id -> Shop (without rooms)
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();     // _id -> Room (without urls)
    private final Map<String, String> roomShop = new HashMap<>();            // room _id -> shop _id
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<JsonObject> addresses = new ArrayList<>();            // Address, "user" = owner _id
    private final Map<String, String> defaultAddress = new HashMap<>();      // user _id -> address _id
    private final List<JsonObject> awards = new ArrayList<>();               // Award, "uid" = owner uid
    private final List<JsonObject> orders = new ArrayList<>();               // Order, "user" = owner _id
    private final List<JsonObject> bills = new ArrayList<>();                // newest last; "seq" paging key
    private final List<JsonObject> grabRecords = new ArrayList<>();          // newest last; "seq" paging key
    private final Map<String, Set<String>> followedRooms = new HashMap<>();  // user _id -> room ids
    private final Map<String, Set<String>> followedShops = new HashMap<>();  // user _id -> shop ids
    private final List<JsonObject> playgrounds = new ArrayList<>();
    private final Map<String, Set<String>> likes = new HashMap<>();          // playground _id -> user ids
    private final List<JsonObject> signItems = new ArrayList<>();
    private final List<JsonObject> signNews = new ArrayList<>();
    private final Map<String, LocalDate> signedOn = new HashMap<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, JsonObject> trades = new LinkedHashMap<>();    // trade_id -> pending payment
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, Set<String>> roomMembers = new HashMap<>();   // room _id -> user _ids joined (GameRoomServer)
    private final Map<String, Integer> cameras = new HashMap<>();           // room _id -> camera 1 after a camera_switch
    private JsonObject update = o("status", 1, "newVersion", "1.1.7", "title", "当前版本",
            "content", "已是最新版本", "downloadUrl", "", "md5", "", "force", 0, "interval", 1);
    private byte[] apk;                                                      // the published version's file

    private long idCounter = 0x100;
    private int seqCounter = 0;
    private final Random random = new Random(7);

    StubState() {
        seed();
    }

    void setBase(String host, int port) {
        hostPort = host + ":" + port;
        base = "http://" + hostPort;
        wsBase = "ws://" + hostPort + "/ws/";
    }

    /** The rooms' "websocket" addresses: the game-room stand-in's base, the room id follows. */
    void setGameRoomBase(String wsBaseUrl) {
        wsBase = wsBaseUrl;
    }

    // =====================================================================================
    // seed data
    // =====================================================================================

    private void seed() {
        JsonObject test = newUser(10001, "测试玩家", TEST_MOBILE, 1000, 1500, 1);
        test.addProperty("idcard", 1);
        test.addProperty("age", 28);
        test.addProperty("birthday", "1998-01-01");
        test.addProperty("grabCount", 12);
        idcards.put(id(test), new String[]{TEST_IDCARD_NAME, TEST_IDCARD_NO});
        JsonObject fresh = newUser(10002, "新玩家", NEW_MOBILE, 200, 0, 0);
        JsonObject minor = newUser(10003, "小玩家", MINOR_MOBILE, 100, 0, 0);
        minor.addProperty("idcard", 1);
        minor.addProperty("age", 15);
        idcards.put(id(minor), new String[]{"李四", "110101201101010015"});
        JsonObject ming = newUser(10004, "玩家小明", null, 3000, 80, 2);
        JsonObject hong = newUser(10005, "玩家小红", null, 800, 20, 0);
        JsonObject wx = newUser(10006, "微信玩家", null, 300, 0, 0);
        openids.put(TEST_OPENID, id(wx));
        openids.put(MINOR_OPENID, id(minor));
        JsonObject banned = newUser(10007, "封禁玩家", BANNED_MOBILE, 0, 0, 0);
        banned.addProperty("status", 0);
        for (JsonObject u : List.of(test, fresh, minor, banned)) passwords.put(id(u), TEST_VERICODE);

        String[][] dollDefs = {{"棕色小熊", "30"}, {"白色兔子", "40"}, {"粉色小猪", "60"},
                {"黄色小鸭", "25"}, {"蓝色海豚", "50"}, {"南瓜灯玩偶", "80"}};
        for (int n = 0; n < dollDefs.length; n++) {
            String did = oid();
            JsonArray desc = new JsonArray();
            desc.add("/static/doll/" + (n + 1) + "-1.png");
            desc.add("/static/doll/" + (n + 1) + "-2.png");
            dolls.put(did, o("_id", did, "uid", 0, "name", dollDefs[n][0],
                    "thumbnail", "/static/doll/" + (n + 1) + "-thumb.png",
                    "coverimg", "/static/doll/" + (n + 1) + ".png", "dollStyle", "normal",
                    "price", Double.parseDouble(dollDefs[n][1]), "status", 1, "descimgs", desc));
        }
        List<JsonObject> dl = new ArrayList<>(dolls.values());

        JsonObject claw = shop("抓娃娃小店", "经典抓娃娃机，抓到包邮到家");
        JsonObject hall = shop("万圣节乐园", "南瓜灯、幽灵和大奖");
        JsonObject arcade = shop("电玩城", "魔法球与推币机");
        // name, type, subtype, price, vip, maintained, doll
        room(claw, "小熊机 1号", 0, 0, 20, 0, 0, dl.get(0));
        room(claw, "兔子机 2号", 0, 0, 30, 0, 0, dl.get(1)).addProperty("rtc", 0);   // an FLV camera only
        room(claw, "小猪机 VIP", 0, 0, 50, 3, 0, dl.get(2));
        room(claw, "小鸭机 3号", 0, 0, 20, 0, 1, dl.get(3));
        room(hall, "万圣节 1号", 2, 1, 10, 0, 0, dl.get(5));
        room(hall, "万圣节 2号", 2, 1, 20, 0, 0, dl.get(5));
        room(arcade, "魔法球 1号", 5, 0, 10, 0, 0, dl.get(4));
        room(arcade, "推币机 1号", 6, 0, 10, 0, 0, dl.get(4));
        room(arcade, "推币机 2号", 6, 0, 20, 1, 0, dl.get(4));

        for (int n = 1; n <= 3; n++) {
            banners.add(o("_id", oid(), "title", "活动 " + n, "coverimg", "/static/banner/" + n + ".png",
                    "link", "/static/banner/" + n + ".html", "kind", 0, "type", 0, "status", 1, "uid", 0,
                    "content", "活动页面 " + n));
        }

        JsonObject addr = o("_id", oid(), "createdAt", now(), "updatedAt", now(), "uid", 10001,
                "name", "张三", "mobile", TEST_MOBILE, "province", "北京市", "city", "北京市",
                "district", "东城区", "place", "东长安街 1 号", "title", "100010", "user", id(test),
                "status", 1, "isDefault", true);
        addresses.add(addr);
        defaultAddress.put(id(test), id(addr));

        List<JsonObject> clawRooms = roomsOf(id(claw));
        long day = 86_400_000L;
        award(test, clawRooms.get(0), dl.get(0), System.currentTimeMillis() + 15 * day);
        award(test, clawRooms.get(1), dl.get(1), System.currentTimeMillis() + 10 * day);
        award(test, clawRooms.get(0), dl.get(0), System.currentTimeMillis() + 5 * day);
        award(test, clawRooms.get(1), dl.get(1), System.currentTimeMillis() - day);   // expired

        for (int n = 0; n < 14; n++) {
            JsonObject r = clawRooms.get(n % 2);
            grab(test, r, n % 4 == 0, 0);
        }
        grab(ming, clawRooms.get(0), true, 0);
        grab(hong, clawRooms.get(1), true, 0);
        JsonObject hRoom = roomsOf(id(hall)).get(0);
        grab(ming, hRoom, true, 2);

        bill(test, BILL_CHARGE, "充值", 600, 0, null);
        bill(test, BILL_PLAY, "游戏消费", -20, 0, null);
        bill(test, BILL_PLAY, "游戏消费", -30, 0, null);

        JsonObject sent = order(test, List.of(dl.get(2)), addr, 3);
        sent.add("logistics", o("company", "顺丰速运", "fee", 0, "oddNo", "SF1000000001"));
        order(test, List.of(dl.get(3), dl.get(0), dl.get(1)), addr, 2);

        post(ming, "今天抓到了小熊！", 2);
        post(hong, "万圣节机器大奖出了", 1);
        post(ming, "推币机好玩", 0);
        likes.get(id(playgrounds.get(0))).add(id(hong));

        // item types as the app's RewardDialog shows a draw: 0 nothing ("谢谢参与"), 1 coins
        Object[][] items = {{1, 10, "10 金币"}, {1, 30, "30 金币"}, {1, 20, "20 金币"}, {0, 0, "谢谢参与"},
                {1, 50, "50 金币"}, {0, 0, "谢谢参与"}, {1, 100, "100 金币"}, {1, 200, "200 金币"}};
        for (int n = 0; n < items.length; n++) {
            signItems.add(o("_id", oid(), "uid", 0, "type", items[n][0], "coins", items[n][1],
                    "desc", items[n][2], "coverimg", "/static/sign/" + (n + 1) + ".png", "status", 1,
                    "winning", 0, "createdAt", now(), "updatedAt", now()));
        }
        signNews.add(news(ming, 1, 50, 0));
        signNews.add(news(hong, 2, 0, 20));

        Object[][] prods = {{6, 60, 0}, {30, 300, 30}, {68, 680, 88}, {128, 1280, 200}, {328, 3280, 600}, {648, 6480, 1500}};
        for (Object[] p : prods) {
            products.add(o("_id", oid(), "name", p[1] + "金币", "desc", "赠送 " + p[2] + " 金币",
                    "fee", String.valueOf(p[0]), "coins", p[1], "bonus", p[2], "status", 1, "type", 0, "category", 1));
        }
        followedRooms.computeIfAbsent(id(test), k -> new LinkedHashSet<>()).add(id(clawRooms.get(0)));
    }

    private JsonObject newUser(int uid, String nickname, String mobile, int coins, int score, int vip) {
        String uidStr = oid();
        JsonObject u = o("_id", uidStr, "uid", uid, "nickname", nickname, "avatar", "/static/avatar/" + uid + ".png",
                "coins", coins, "score", score, "consume", 0.0, "vip", vip, "grabCount", 0,
                "inviteCode", "T" + uid, "status", 1, "createdAt", now(), "updatedAt", now(),
                "mobile", mobile == null ? "" : mobile, "birthday", "", "gems", 0.0, "idcard", 0, "age", 0,
                "position", 0);
        users.put(uidStr, u);
        if (mobile != null) mobiles.put(mobile, uidStr);
        return u;
    }

    private JsonObject shop(String name, String desc) {
        String sid = oid();
        JsonArray tags = new JsonArray();
        tags.add(o("_id", oid(), "uid", 0, "name", "热门", "link", "", "status", 1, "type", 0, "coverimg", ""));
        JsonObject s = o("_id", sid, "uid", 0, "name", name, "desc", desc, "icon", "/static/shop/" + sid + "-icon.png",
                "coverimg", "/static/shop/" + sid + ".png", "tags", tags, "status", 1);
        shops.put(sid, s);
        return s;
    }

    private JsonObject room(JsonObject shop, String name, int type, int subtype, int price, int vip, int maintained, JsonObject doll) {
        String rid = oid();
        boolean seats = type == 2 || type == 6 || type == 5;
        rooms.put(rid, o("_id", rid, "name", name, "shadowimg", "/static/room/" + rid + ".png", "resolution", "720x1280",
                "uid", 0, "toptime", 0, "price", price, "vip", vip, "jp", type == 2 ? 5000 : 0, "maintained", maintained,
                "status", 1, "usercount", 2, "subtype", subtype, "type", type,
                "group_idle", seats ? 4 : 0, "group_total", seats ? 6 : 0, "gems", 0.0, "doll", doll.deepCopy(),
                "game", o("_id", oid(), "type", type, "name", name),
                "occupy", o("status", 0), "rtc", 1));
        roomShop.put(rid, id(shop));
        return rooms.get(rid);
    }

    private JsonObject award(JsonObject user, JsonObject room, JsonObject doll, long expiresAt) {
        JsonObject a = o("_id", oid(), "uid", i(user, "uid"), "type", 0, "doll", doll.deepCopy(),
                "coins", i(room, "price"), "exchangeCoins", (int) (doll.get("price").getAsDouble() * 3), "exchangeGems", 0,
                "status", 0, "dollExpiredAt", expiresAt, "dollStatus", 1,
                "appealExpiredAt", expiresAt, "createdAt", now(), "updatedAt", now(), "count", 1,
                "room", o("_id", id(room), "name", s(room, "name"), "type", i(room, "type"), "price", i(room, "price")));
        awards.add(a);
        return a;
    }

    private JsonObject grab(JsonObject user, JsonObject room, boolean won, int type) {
        JsonObject g = o("_id", oid(), "seq", ++seqCounter, "uid", i(user, "uid"), "createdAt", now(), "updatedAt", now(),
                "type", type, "status", won ? 1 : 0, "win_coins", won && type != 0 ? 200 : 0,
                "room", o("_id", id(room), "name", s(room, "name"), "type", i(room, "type"), "price", i(room, "price")),
                "doll", room.get("doll").deepCopy());
        grabRecords.add(g);
        return g;
    }

    private JsonObject bill(JsonObject user, int type, String title, int coins, int score, JsonObject grab) {
        // Other.getChange shows coins when present, else score: a score-only bill carries no coins
        JsonObject other = o("title", title, "type", type, "battlefieldType", 0);
        if (coins != 0 || score == 0) other.addProperty("coins", coins);
        if (score != 0) other.addProperty("score", score);
        JsonObject b = o("_id", oid(), "seq", ++seqCounter, "uid", i(user, "uid"), "status", 1,
                "createdAt", now(), "updatedAt", now(),
                "balance", o("score", i(user, "score"), "coins", i(user, "coins")), "other", other);
        if (grab != null) b.add("grab", grab);
        bills.add(b);
        return b;
    }

    private JsonObject order(JsonObject user, List<JsonObject> orderDolls, JsonObject address, int status) {
        JsonArray goods = new JsonArray();
        for (JsonObject d : orderDolls) goods.add(o("doll", d.deepCopy(), "count", 1));
        int fee = orderDolls.size() >= FREE_SHIPPING_COUNT ? 0 : POSTAGE;
        JsonObject ord = o("_id", oid(), "createdAt", now(), "updatedAt", now(),
                "orderNo", "D" + System.currentTimeMillis() + (++seqCounter), "uid", i(user, "uid"), "user", id(user),
                "appid", "damowan", "channel", "vivo", "fee", fee, "currency", "CNY", "status", status,
                "address", address == null ? JsonNull.INSTANCE : addressCopy(address),
                "logistics", JsonNull.INSTANCE, "goods", goods);
        orders.add(ord);
        return ord;
    }

    private void post(JsonObject author, String content, int pictures) {
        JsonArray gallery = new JsonArray();
        for (int n = 1; n <= pictures; n++) gallery.add("/static/playground/" + (playgrounds.size() + 1) + "-" + n + ".png");
        JsonObject p = o("_id", oid(), "createdAt", now(), "updatedAt", now(), "author", s(author, "nickname"),
                "avatar", s(author, "avatar"), "content", content, "uid", i(author, "uid"), "status", 1,
                "likes", 0, "gallery", gallery);
        playgrounds.add(p);
        likes.put(id(p), new LinkedHashSet<>());
    }

    private JsonObject news(JsonObject user, int type, int coins, int score) {
        return o("_id", oid(), "type", type, "uid", i(user, "uid"), "coins", coins, "score", score, "tag", "签到",
                "createdAt", now(), "updatedAt", now(),
                "user", o("_id", id(user), "uid", i(user, "uid"), "nickname", s(user, "nickname"), "avatar", s(user, "avatar")));
    }

    // =====================================================================================
    // sessions
    // =====================================================================================

    /** The user a token belongs to, or null. */
    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String uid = tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** A fresh token for the user with this mobile (created if new), as a login would give. */
    public synchronized String issueToken(String mobile) {
        return newToken(userByMobile(mobile));
    }

    /** Copy of the user with this mobile (null if none). */
    public synchronized JsonObject user(String mobile) {
        String id = mobiles.get(mobile);
        return id == null ? null : userJson(users.get(id));
    }

    /** The last code vericode/binding.send issued for this mobile (null if none). */
    public synchronized String lastVericode(String mobile) {
        String[] c = vericodes.get(mobile);
        return c == null ? null : c[0];
    }

    /**
     * A WeChat authorization code for user/loginByWechat, as the WeChat SDK would hand the app.
     * It logs in as the user bound to {@code openid} (created on first use).
     */
    public static String issueWechatCode(String openid) {
        synchronized (WECHAT_CODES) {
            String code = "wxcode-" + Long.toHexString(Double.doubleToLongBits(Math.random())) + "-" + WECHAT_CODES.size();
            WECHAT_CODES.put(code, openid);
            return code;
        }
    }

    /** A fresh token for the user of this openid (created without a mobile if new), as user/loginByWechat gives. */
    public synchronized String issueWechatToken(String openid) {
        return s(loginByWechat(o("code", issueWechatCode(openid)), null), "token");
    }

    /** A WeChat code for the seeded WeChat user ({@link #TEST_OPENID}). */
    public static String issueWechatCode() {
        return issueWechatCode(TEST_OPENID);
    }

    /** Lets a pending payment succeed (the billing stand-in itself always answers unpaid). */
    public synchronized boolean completeTrade(String tradeId) {
        JsonObject t = trades.get(tradeId);
        if (t == null || t.get("paid").getAsBoolean()) return false;
        t.addProperty("paid", true);
        JsonObject u = users.get(s(t, "user"));
        if (u == null) return false;
        if (t.has("product")) {
            JsonObject p = find(products, s(t, "product"));
            int coins = i(p, "coins") + i(p, "bonus");
            add(u, "coins", coins);
            add(u, "consume", i(p, "fee"));
            if (i(u, "vip") == 0) u.addProperty("vip", 1);
            bill(u, BILL_CHARGE, "充值 " + s(p, "name"), coins, 0, null);
        } else {
            JsonObject ord = find(orders, s(t, "order"));
            if (ord != null && i(ord, "status") == 0) placed(ord);
        }
        return true;
    }

    /**
     * A doll won in the first claw room for the user with this mobile (created if new), as a won
     * grab gives (no game machine is stood in here): held 10 days, or expired a day ago. Its _id.
     */
    public synchronized String winDoll(String mobile, boolean expired) {
        JsonObject room = rooms.values().iterator().next();
        long day = 86_400_000L;
        long at = System.currentTimeMillis() + (expired ? -day : 10 * day);
        return id(award(userByMobile(mobile), room, room.getAsJsonObject("doll"), at));
    }

    /** A lost round in the first claw room for the user with this mobile (created if new): a grab record. */
    public synchronized void playRound(String mobile) {
        grab(userByMobile(mobile), rooms.values().iterator().next(), false, 0);
    }

    /** Score for the user with this mobile (created if new), as won game rounds pay it (no game machine is stood in here). */
    public synchronized void addScore(String mobile, int score) {
        add(userByMobile(mobile), "score", score);
    }

    /** The room reports room/report stored ({room, user, type, content, createdAt}), oldest first. */
    public synchronized List<JsonObject> reports() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject r : reports) copy.add(r.deepCopy());
        return copy;
    }

    /**
     * A shipping address in Beijing for the user with this mobile (created if new), as address/create
     * stores it; the user's first becomes the default. Its _id.
     */
    public synchronized String addAddress(String mobile, String name, String place) {
        JsonObject me = userByMobile(mobile);
        JsonObject in = o("name", name, "mobile", mobile, "province", "北京市", "city", "北京市",
                "district", "东城区", "place", place);
        return id(createAddress(o("address", in), me).getAsJsonObject("address"));
    }

    /** The _ids of the addresses of the user with this mobile, the default first. */
    public synchronized List<String> addresses(String mobile) {
        JsonObject me = userByMobile(mobile);
        List<String> ids = new ArrayList<>();
        for (JsonElement e : addressFeed(o(), me).getAsJsonArray("addresses")) {
            String aid = id(e.getAsJsonObject());
            if (aid.equals(defaultAddress.get(id(me)))) ids.add(0, aid);
            else ids.add(aid);
        }
        return ids;
    }

    /** Pending payments (trade_id -> {user, product|order, platform, amount, paid}). */
    public synchronized Map<String, JsonObject> trades() {
        Map<String, JsonObject> copy = new LinkedHashMap<>();
        trades.forEach((k, v) -> copy.put(k, v.deepCopy()));
        return copy;
    }

    /** Makes version/update offer {@code newVersion} (downloadable from the stand-in's base URL). */
    public synchronized void publishVersion(String newVersion, boolean force) {
        apk = ("stand-in package of version " + newVersion).getBytes(StandardCharsets.UTF_8);
        update = o("status", 1, "newVersion", newVersion, "title", "发现新版本 " + newVersion,
                "content", "修复已知问题", "downloadUrl", base + "/download/app-" + newVersion + ".apk",
                "md5", Md5Util.md5(apk), "force", force ? 1 : 0, "interval", 1);
    }

    /** The published version's package if {@code path} is its download path, else null. */
    synchronized byte[] download(String path) {
        return path.equals("/download/app-" + s(update, "newVersion") + ".apk") ? apk : null;
    }

    /** Adds coins to the user with this mobile (created if new), as a paid charge does. */
    public synchronized void addCoins(String mobile, int coins) {
        JsonObject u = userByMobile(mobile);
        add(u, "coins", coins);
        bill(u, BILL_CHARGE, "充值", coins, 0, null);
    }

    /** Copies of the room/report entries on this room (room, user, type, content), oldest first. */
    public synchronized List<JsonObject> roomReports(String roomId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : reports) if (roomId.equals(s(r, "room"))) l.add(r.deepCopy());
        return l;
    }

    // =====================================================================================
    // the game-room stand-in (GameRoomServer, ClawRooms, ArcadeRooms): called under this lock
    // =====================================================================================

    /** The stored room (null if none). */
    JsonObject roomById(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    /** A maintained room is refused by room/info ("机器维护中") and shows so on its card. */
    void setMaintained(String roomId, boolean maintained) {
        JsonObject r = rooms.get(roomId);
        if (r != null) r.addProperty("maintained", maintained ? 1 : 0);
    }

    /** The user joined the room: room/info lists the joined users as its watchers and count. */
    void joinRoom(String roomId, JsonObject user) {
        roomMembers.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(id(user));
    }

    void leaveRoom(String roomId, JsonObject user) {
        Set<String> m = roomMembers.get(roomId);
        if (m != null) m.remove(id(user));
    }

    /** Takes the room's price for one round: false (nothing taken) if the user has too few coins. */
    boolean payRound(JsonObject user, JsonObject room) {
        int price = i(room, "price");
        if (i(user, "coins") < price) return false;
        add(user, "coins", -price);
        add(user, "consume", price);
        bill(user, BILL_PLAY, "游戏消费", -price, 0, null);
        return true;
    }

    /** A round ended: a grab record; when won, the room's doll among the user's prizes (held 10 days). */
    JsonObject endRound(JsonObject user, JsonObject room, boolean won) {
        JsonObject g = grab(user, room, won, i(room, "type"));
        if (won) {
            add(user, "grabCount", 1);
            award(user, room, room.getAsJsonObject("doll"), System.currentTimeMillis() + 10 * 86_400_000L);
        }
        return g;
    }

    /** camera_switch: the room's pull address becomes the other camera's (room/info's rtmpTop). */
    void switchCamera(String roomId) {
        cameras.merge(roomId, 1, (a, b) -> 1 - a);
    }

    /** An arcade bill settled (ArcadeGames): its points are the user's score; a grab record, and a bill for points. */
    JsonObject settleArcade(JsonObject user, JsonObject room, int points) {
        JsonObject g = grab(user, room, points > 0, i(room, "type"));
        g.addProperty("win_coins", points);
        if (points > 0) {
            add(user, "score", points);
            bill(user, BILL_PLAY, "游戏得分", 0, points, g);
        }
        return g;
    }

    private JsonObject userByMobile(String mobile) {
        String id = mobiles.get(mobile);
        if (id != null) return users.get(id);
        int uid = 10001 + users.size();
        while (findUid(uid) != null) uid++;
        return newUser(uid, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), mobile, 0, 0, 0);
    }

    private JsonObject findUid(long uid) {
        for (JsonObject u : users.values()) if (i(u, "uid") == uid) return u;
        return null;
    }

    private String newToken(JsonObject u) {
        String token = Md5Util.md5(id(u) + ":" + System.nanoTime() + ":" + random.nextLong());
        tokens.put(token, id(u));
        return token;
    }

    // =====================================================================================
    // endpoints: login, user
    // =====================================================================================

    JsonObject loginByVericode(JsonObject b, JsonObject me) {
        String mobile = need(b, "mobile");
        String code = need(b, "vericode");
        checkMobile(mobile);
        useVericode(mobile, code);
        boolean first = !mobiles.containsKey(mobile);
        return loginAnswer(userByMobile(mobile), first);
    }

    /**
     * {code}: a code from {@link #issueWechatCode} logs in, once, as its openid's user; any other
     * code is refused.
     */
    JsonObject loginByWechat(JsonObject b, JsonObject me) {
        String code = s(b, "code");
        if (code == null || code.isEmpty()) throw new Fail(1, "微信授权失败");
        String openid;
        synchronized (WECHAT_CODES) {
            // Issued codes stay usable until this first use and never expire here, unlike WeChat
            // authorization codes, which also lapse after a short time.
            openid = WECHAT_CODES.remove(code);
        }
        if (openid == null) throw new Fail(1, "微信授权失败");
        boolean first = false;
        String uid = openids.get(openid);
        JsonObject u;
        if (uid == null) {
            int n = 20001 + openids.size();
            while (findUid(n) != null) n++;
            u = newUser(n, "微信用户" + n, null, 0, 0, 0);
            openids.put(openid, id(u));
            first = true;
        } else {
            u = users.get(uid);
        }
        return loginAnswer(u, first);
    }

    private JsonObject loginAnswer(JsonObject u, boolean first) {
        if (i(u, "status") != 1) throw new Fail(3, "账号已被封禁");
        if (first) {
            add(u, "coins", FIRST_LAND_COINS);
            bill(u, BILL_AWARD, "首次登录奖励", FIRST_LAND_COINS, 0, null);
        }
        String token = newToken(u);
        return o("user", userJson(u), "token", token, "access_token", token, "adultMode", adultMode(u),
                "firstland", first ? 1 : 0, "firstlandCoins", first ? FIRST_LAND_COINS : 0);
    }

    /** {mobile}: issues a 6-digit code for 5 minutes (printed to stdout, as an SMS gateway would send it). */
    JsonObject sendVericode(JsonObject b, JsonObject me) {
        String mobile = need(b, "mobile");
        checkMobile(mobile);
        String code = String.format("%06d", random.nextInt(1_000_000));
        vericodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 300_000L)});
        System.out.println("[stub-server] vericode for " + mobile + ": " + code);
        return o();
    }

    JsonObject userInfo(JsonObject b, JsonObject me) {
        JsonObject u = me;
        String other = s(b, "user_id");
        if (other != null && !other.isEmpty()) {
            u = users.get(other);
            if (u == null) {
                try {
                    u = findUid(Long.parseLong(other));
                } catch (NumberFormatException ignored) {
                    // not a uid
                }
            }
            if (u == null) throw new Fail(1, "用户不存在");
        }
        return o("user", userJson(u), "expire_time", 0L, "expire_coins", 0, "adultMode", adultMode(u));
    }

    /** {mobile, vericode}: only the code vericode/binding.send last sent to that mobile binds it (once). */
    JsonObject bindMobile(JsonObject b, JsonObject me) {
        String mobile = need(b, "mobile");
        checkMobile(mobile);
        String owner = mobiles.get(mobile);
        if (owner != null && !owner.equals(id(me))) throw new Fail(1, "该手机号已被绑定");
        String[] sent = vericodes.get(mobile);
        if (sent == null || !sent[0].equals(need(b, "vericode")) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new Fail(1, "验证码错误");
        }
        vericodes.remove(mobile);
        String old = s(me, "mobile");
        if (old != null && !old.isEmpty()) mobiles.remove(old);
        me.addProperty("mobile", mobile);
        mobiles.put(mobile, id(me));
        return o();
    }

    /** {name, idcard_no}: 18-character ID with a valid birth date; the age comes from it. */
    JsonObject bindIdCardTcloud(JsonObject b, JsonObject me) {
        int award = bindIdCard(me, need(b, "name"), need(b, "idcard_no"));
        return o("user_coins", i(me, "coins"), "user_age", i(me, "age"), "bindingIdcardCoins", award, "result", 1);
    }

    JsonObject bindIdCardPlain(JsonObject b, JsonObject me) {
        bindIdCard(me, need(b, "name"), need(b, "idcard_no"));
        return o();
    }

    private int bindIdCard(JsonObject me, String name, String no) {
        if (i(me, "idcard") == 1) throw new Fail(1, "已完成实名认证");
        LocalDate birth = birthOf(no);
        if (birth == null) throw new Fail(1, "身份证号码有误");
        int age = Period.between(birth, LocalDate.now()).getYears();
        me.addProperty("idcard", 1);
        me.addProperty("age", age);
        me.addProperty("birthday", birth.toString());
        idcards.put(id(me), new String[]{name, no.toUpperCase()});
        if (age < 18) return 0;
        add(me, "coins", REAL_NAME_COINS);
        bill(me, BILL_AWARD, "实名认证奖励", REAL_NAME_COINS, 0, null);
        return REAL_NAME_COINS;
    }

    JsonObject idCardBinded(JsonObject b, JsonObject me) {
        return o("result", i(me, "idcard"), "user_age", i(me, "age"), "user_coins", i(me, "coins"), "bindingIdcardCoins", 0);
    }

    /** {idcard_no, idcard_name}: must match the bound ID if the user is verified; deletes the user. */
    JsonObject unregister(JsonObject b, JsonObject me) {
        String[] bound = idcards.get(id(me));
        if (bound != null) {
            String no = s(b, "idcard_no");
            String name = s(b, "idcard_name");
            if (no == null || name == null || !bound[1].equalsIgnoreCase(no.trim()) || !bound[0].equals(name.trim())) {
                throw new Fail(1, "身份信息不匹配");
            }
        }
        String uid = id(me);
        users.remove(uid);
        tokens.values().removeIf(uid::equals);
        mobiles.values().removeIf(uid::equals);
        openids.values().removeIf(uid::equals);
        idcards.remove(uid);
        addresses.removeIf(a -> uid.equals(s(a, "user")));
        defaultAddress.remove(uid);
        followedRooms.remove(uid);
        followedShops.remove(uid);
        return o("user", JsonNull.INSTANCE);
    }

    /** {score}: score (a multiple of the ratio) is turned into score / ratio coins. */
    JsonObject exchangeScore(JsonObject b, JsonObject me) {
        int score = i(b, "score");
        if (score <= 0 || score % SCORE_EXCHANGE_RATIO != 0) throw new Fail(1, "兑换数量有误");
        if (score > i(me, "score")) throw new Fail(2, "积分不足");
        int coins = score / SCORE_EXCHANGE_RATIO;
        add(me, "score", -score);
        add(me, "coins", coins);
        bill(me, BILL_SCORE_EXCHANGE, "积分兑换金币", coins, -score, null);
        return o("user", userJson(me));
    }

    // =====================================================================================
    // endpoints: app config
    // =====================================================================================

    JsonObject appInfo(JsonObject b, JsonObject me) {
        return o("splash", splash(), "wechat", o("appid", "wx00000000stub0000"),
                "umeng", o("appkey", "stub-umeng-appkey", "messageSecret", "stub-umeng-secret"),
                "bugly", o("appid", "stub-bugly"), "arcadeLink", base + "/static/arcade.html",
                "verify", 0, "arcadeMode", 0);
    }

    JsonObject presetInfo(JsonObject b, JsonObject me) {
        return o("preset", o("appQRCodeImg", base + "/static/qrcode.png", "faqurl", base + "/static/faq.html",
                "firstBindingCoins", REAL_NAME_COINS, "firstLandCoins", FIRST_LAND_COINS, "gemExchangeRatio", 1.0,
                "gemGenerateRatio", 1, "gongzonghaoQRCodeImg", base + "/static/gzh.png", "grabAppealExpireDays", 7,
                "homeFeedDuration", 10, "inviteCoins", 50, "inviterCoins", 50, "minWithdraw", 100, "QQGroup", "000000",
                "scoreExchangeRatio", SCORE_EXCHANGE_RATIO, "splash", splash(), "wechatSubscriptionName", "stub",
                "userBirthDay", 0, "userModifyMax", 3, "userPurchaseMax", 10));
    }

    private JsonObject splash() {
        return o("_id", "splash", "image", base + "/static/splash.png", "link", "", "duration", 3);
    }

    JsonObject versionUpdate(JsonObject b, JsonObject me) {
        return o("update", update.deepCopy());
    }

    JsonObject banners(JsonObject b, JsonObject me) {
        JsonArray a = new JsonArray();
        for (JsonObject x : banners) a.add(abs(x.deepCopy()));
        return o("banners", a);
    }

    /** {grabs_count, monster_count, grabs_push, grab_types[]} */
    JsonObject homeFeed(JsonObject b, JsonObject me) {
        Map<String, int[]> occ = new LinkedHashMap<>();
        for (JsonObject r : rooms.values()) {
            if (i(r, "type") != 0) continue;
            int[] c = occ.computeIfAbsent(s(r.getAsJsonObject("doll"), "name"), k -> new int[3]);
            c[2]++;
            if (i(r, "maintained") == 0 && i(r.getAsJsonObject("occupy"), "status") == 0) c[0]++;
            else c[1]++;
        }
        JsonArray roomsArr = new JsonArray();
        occ.forEach((doll, c) -> roomsArr.add(o("doll", doll, "idle", c[0], "occupied", c[1], "total", c[2])));
        Set<Integer> types = new LinkedHashSet<>();
        if (b.has("grab_types") && b.get("grab_types").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("grab_types")) types.add(e.getAsInt());
        }
        int grabsCount = b.has("grabs_count") ? i(b, "grabs_count") : 10;
        int monsterCount = b.has("monster_count") ? i(b, "monster_count") : 10;
        JsonArray grabs = new JsonArray();
        JsonArray monsters = new JsonArray();
        for (int n = grabRecords.size() - 1; n >= 0; n--) {
            JsonObject g = grabRecords.get(n);
            if (i(g, "status") != 1) continue;
            JsonObject u = findUid(i(g, "uid"));
            JsonObject pub = u == null ? null : publicUser(u);
            if (i(g, "type") == 0 && (types.isEmpty() || types.contains(0)) && grabs.size() < grabsCount) {
                grabs.add(o("_id", id(g), "uid", i(g, "uid"), "type", 0, "win_coins", i(g, "win_coins"),
                        "room", s(g.getAsJsonObject("room"), "_id"), "status", 1, "createdAt", s(g, "createdAt"),
                        "updatedAt", s(g, "updatedAt"), "user", pub, "doll", abs(g.get("doll").deepCopy())));
            } else if (i(g, "type") != 0 && monsters.size() < monsterCount) {
                monsters.add(o("_id", id(g), "user", pub, "room", s(g.getAsJsonObject("room"), "_id"),
                        "type", i(g, "type"), "soul", i(g, "win_coins"), "count", 1,
                        "createdAt", s(g, "createdAt"), "updatedAt", s(g, "updatedAt")));
            }
        }
        JsonArray bans = banners(b, me).getAsJsonArray("banners");
        return o("rooms", roomsArr, "rooms_md5", Md5Util.md5(roomsArr.toString()),
                "banners", bans, "banners_md5", Md5Util.md5(bans.toString()),
                "grabs", grabs, "grabs_md5", Md5Util.md5(grabs.toString()), "monsterRecords", monsters);
    }

    // =====================================================================================
    // endpoints: shops, rooms, follows
    // =====================================================================================

    /** All shops with their rooms; "subscribe" = the ones the user follows (none when logged out). */
    JsonObject shops(JsonObject b, JsonObject me) {
        JsonArray all = new JsonArray();
        for (JsonObject s : shops.values()) all.add(shopJson(s, me, r -> true));
        return o("streamTags", all, "subscribe", followedShopsJson(me));
    }

    /** {room_type, room_subtype}: shops holding rooms of that type/subtype, with only those rooms. */
    JsonObject roomShops(JsonObject b, JsonObject me) {
        int type = i(b, "room_type");
        Integer sub = b.has("room_subtype") && !b.get("room_subtype").isJsonNull() ? i(b, "room_subtype") : null;
        Predicate<JsonObject> f = r -> i(r, "type") == type && (sub == null || i(r, "subtype") == sub);
        JsonArray list = new JsonArray();
        for (JsonObject s : shops.values()) {
            JsonObject sj = shopJson(s, me, f);
            if (sj.getAsJsonArray("room").size() > 0) list.add(sj);
        }
        return o("streamTags", list, "subscribe", followedShopsJson(me));
    }

    /** {tag_id}: the rooms of one shop. */
    JsonObject roomFeed(JsonObject b, JsonObject me) {
        String tag = need(b, "tag_id");
        if (!shops.containsKey(tag)) throw new Fail(1, "店铺不存在");
        JsonArray list = new JsonArray();
        JsonArray sub = new JsonArray();
        for (JsonObject r : roomsOf(tag)) {
            JsonObject rj = roomJson(r, me, false);
            list.add(rj);
            if (i(rj, "isSub") == 1) sub.add(rj.deepCopy());
        }
        return o("rooms", list, "subscribe", sub);
    }

    /** {room_id, rtc}: rtc 1 gives a webrtc:// pull URL (played through /rtc/v1/play/ of this server). */
    JsonObject roomInfo(JsonObject b, JsonObject me) {
        JsonObject r = rooms.get(need(b, "room_id"));
        if (r == null) throw new Fail(1, "房间不存在");
        if (i(r, "maintained") != 0) throw new Fail(2, "机器维护中");
        return o("room", roomJson(r, me, i(b, "rtc") == 1));
    }

    /** {monster_id}: any id; answers the first Halloween room that is not in maintenance. */
    JsonObject quickStart(JsonObject b, JsonObject me) {
        for (JsonObject r : rooms.values()) {
            if (i(r, "type") == 2 && i(r, "maintained") == 0) return o("room", roomJson(r, me, false));
        }
        throw new Fail(1, "暂无可用房间");
    }

    /** {room_id, type, content} */
    JsonObject reportRoom(JsonObject b, JsonObject me) {
        String rid = need(b, "room_id");
        if (!rooms.containsKey(rid)) throw new Fail(1, "房间不存在");
        reports.add(o("room", rid, "user", id(me), "type", i(b, "type"), "content", s(b, "content"), "createdAt", now()));
        return o();
    }

    JsonObject subscribeInfo(JsonObject b, JsonObject me) {
        return o("sub_rooms", followedRooms.getOrDefault(id(me), Set.of()).size(),
                "sub_tags", followedShops.getOrDefault(id(me), Set.of()).size());
    }

    JsonObject subscribedRooms(JsonObject b, JsonObject me) {
        JsonArray list = new JsonArray();
        for (String rid : followedRooms.getOrDefault(id(me), Set.of())) {
            JsonObject r = rooms.get(rid);
            if (r != null) list.add(roomJson(r, me, false));
        }
        return o("subscribe", list, "rooms", list.deepCopy());
    }

    JsonObject subscribedShops(JsonObject b, JsonObject me) {
        JsonArray list = followedShopsJson(me);
        return o("subscribe", list, "streamTags", list.deepCopy());
    }

    /** {type 0 room | 1 shop, sub_id} */
    JsonObject follow(JsonObject b, JsonObject me) {
        followSet(b, me).add(s(b, "sub_id"));
        return o();
    }

    JsonObject unfollow(JsonObject b, JsonObject me) {
        followSet(b, me).remove(s(b, "sub_id"));
        return o();
    }

    private Set<String> followSet(JsonObject b, JsonObject me) {
        int type = i(b, "type");
        String sub = need(b, "sub_id");
        if (type == 0) {
            if (!rooms.containsKey(sub)) throw new Fail(1, "房间不存在");
            return followedRooms.computeIfAbsent(id(me), k -> new LinkedHashSet<>());
        }
        if (type == 1) {
            if (!shops.containsKey(sub)) throw new Fail(1, "店铺不存在");
            return followedShops.computeIfAbsent(id(me), k -> new LinkedHashSet<>());
        }
        throw new Fail(1, "关注类型有误");
    }

    private JsonArray followedShopsJson(JsonObject me) {
        JsonArray list = new JsonArray();
        if (me == null) return list;
        for (String sid : followedShops.getOrDefault(id(me), Set.of())) {
            JsonObject s = shops.get(sid);
            if (s != null) list.add(shopJson(s, me, r -> true));
        }
        return list;
    }

    private List<JsonObject> roomsOf(String shopId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rooms.values()) if (shopId.equals(roomShop.get(id(r)))) l.add(r);
        return l;
    }

    private JsonObject shopJson(JsonObject s, JsonObject me, Predicate<JsonObject> roomFilter) {
        JsonObject j = abs(s.deepCopy());
        JsonArray rl = new JsonArray();
        for (JsonObject r : roomsOf(id(s))) if (roomFilter.test(r)) rl.add(roomJson(r, me, false));
        j.add("room", rl);
        j.addProperty("isSub", me != null && followedShops.getOrDefault(id(me), Set.of()).contains(id(s)) ? 1 : 0);
        return j;
    }

    private JsonObject roomJson(JsonObject r, JsonObject me, boolean rtc) {
        JsonObject j = abs(r.deepCopy());
        String rid = id(r);
        j.addProperty("websocket", wsBase + rid);
        // a room whose "rtc" is 0 has no WebRTC stream: its pull address stays FLV
        String pull = rtc && i(r, "rtc") != 0 ? "webrtc://" + hostPort + "/live/" + rid : base + "/live/" + rid + ".flv";
        String top = pull.endsWith(".flv") ? pull.replace(".flv", "_top.flv") : pull + "_top";
        boolean side = cameras.getOrDefault(rid, 0) == 1;
        j.add("rtmp", o("pullurl", side ? top : pull));
        j.add("rtmpTop", o("pullurl", side ? pull : top));
        j.addProperty("isSub", me != null && followedRooms.getOrDefault(id(me), Set.of()).contains(rid) ? 1 : 0);
        JsonArray watchers = new JsonArray();
        for (String uid : roomMembers.getOrDefault(rid, Set.of())) {
            JsonObject u = users.get(uid);
            if (u != null) watchers.add(publicUser(u));
        }
        j.add("users", watchers);
        j.addProperty("usercount", watchers.size());
        return j;
    }

    // =====================================================================================
    // endpoints: addresses
    // =====================================================================================

    JsonObject addressFeed(JsonObject b, JsonObject me) {
        JsonArray list = new JsonArray();
        String def = defaultAddress.get(id(me));
        for (JsonObject a : addresses) {
            if (!id(me).equals(s(a, "user"))) continue;
            JsonObject c = a.deepCopy();
            c.addProperty("isDefault", id(a).equals(def));
            list.add(c);
        }
        return o("address", def == null ? "" : def, "addresses", list);
    }

    /** {address:{title,name,mobile,province,city,district,place}, default_address} */
    JsonObject createAddress(JsonObject b, JsonObject me) {
        JsonObject in = obj(b, "address");
        JsonObject a = o("_id", oid(), "createdAt", now(), "uid", i(me, "uid"), "user", id(me), "status", 1);
        fillAddress(a, in);
        addresses.add(a);
        if (i(b, "default_address") == 1 || !defaultAddress.containsKey(id(me))) defaultAddress.put(id(me), id(a));
        return o("address", addressOut(a, me));
    }

    /** {address:{_id, ...}, default_address} */
    JsonObject updateAddress(JsonObject b, JsonObject me) {
        JsonObject in = obj(b, "address");
        JsonObject a = myAddress(me, s(in, "_id"));
        fillAddress(a, in);
        if (i(b, "default_address") == 1) defaultAddress.put(id(me), id(a));
        else if (b.has("default_address") && id(a).equals(defaultAddress.get(id(me)))) defaultAddress.remove(id(me));
        return o("address", addressOut(a, me));
    }

    /** {address_id}: answers the remaining feed. */
    JsonObject deleteAddress(JsonObject b, JsonObject me) {
        JsonObject a = myAddress(me, s(b, "address_id"));
        addresses.remove(a);
        if (id(a).equals(defaultAddress.get(id(me)))) {
            defaultAddress.remove(id(me));
            for (JsonObject x : addresses) {
                if (id(me).equals(s(x, "user"))) {
                    defaultAddress.put(id(me), id(x));
                    break;
                }
            }
        }
        return addressFeed(b, me);
    }

    JsonObject setDefaultAddress(JsonObject b, JsonObject me) {
        defaultAddress.put(id(me), id(myAddress(me, s(b, "address_id"))));
        return addressFeed(b, me);
    }

    private void fillAddress(JsonObject a, JsonObject in) {
        String[] required = {"name", "mobile", "province", "city", "district", "place"};
        for (String k : required) {
            String v = s(in, k);
            if (v == null || v.trim().isEmpty()) {
                if (!a.has(k)) throw new Fail(1, "地址信息不完整: " + k);
            } else {
                a.addProperty(k, v.trim());
            }
        }
        if (s(in, "title") != null) a.addProperty("title", s(in, "title"));
        else if (!a.has("title")) a.addProperty("title", "");
        a.addProperty("updatedAt", now());
    }

    private JsonObject myAddress(JsonObject me, String addressId) {
        for (JsonObject a : addresses) {
            if (id(a).equals(addressId) && id(me).equals(s(a, "user"))) return a;
        }
        throw new Fail(1, "地址不存在");
    }

    private JsonObject addressOut(JsonObject a, JsonObject me) {
        JsonObject c = a.deepCopy();
        c.addProperty("isDefault", id(a).equals(defaultAddress.get(id(me))));
        return c;
    }

    private static JsonObject addressCopy(JsonObject a) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"_id", "name", "mobile", "province", "city", "district", "place", "title"}) {
            if (a.has(k)) c.add(k, a.get(k).deepCopy());
        }
        return c;
    }

    // =====================================================================================
    // endpoints: won dolls, orders, payment
    // =====================================================================================

    /** {ordered "false", expired 0|1, dollStatus}: the user's won dolls still held (expired ones with expired 1). */
    JsonObject dollAwards(JsonObject b, JsonObject me) {
        long now = System.currentTimeMillis();
        boolean expired = i(b, "expired") == 1;
        JsonArray list = new JsonArray();
        for (JsonObject a : awards) {
            if (i(a, "uid") != i(me, "uid") || i(a, "dollStatus") != 1) continue;
            boolean isExpired = a.get("dollExpiredAt").getAsLong() < now;
            if (isExpired == expired) list.add(abs(a.deepCopy()));
        }
        return o("grabs", list, "exchangeRatio", SCORE_EXCHANGE_RATIO,
                "exchangeDesc", "娃娃可兑换为金币，兑换后不可撤销",
                "grabDollDesc", "满 " + FREE_SHIPPING_COUNT + " 个娃娃包邮，否则需付运费 " + POSTAGE + " 元",
                "lipstickDesc", "口红需单独发货");
    }

    /** {type 0, grab_id}: the doll becomes exchangeCoins coins. */
    JsonObject exchangeGrab(JsonObject b, JsonObject me) {
        JsonObject a = find(awards, need(b, "grab_id"));
        if (a == null || i(a, "uid") != i(me, "uid")) throw new Fail(1, "奖品不存在");
        if (i(a, "dollStatus") != 1) throw new Fail(2, "奖品已兑换或已下单");
        a.addProperty("dollStatus", 2);
        a.addProperty("status", 2);
        a.addProperty("updatedAt", now());
        int coins = i(a, "exchangeCoins");
        add(me, "coins", coins);
        add(me, "gems", i(a, "exchangeGems"));
        bill(me, BILL_DOLL_EXCHANGE, "娃娃兑换金币", coins, 0, grabOf(a));
        return o();
    }

    JsonObject orders(JsonObject b, JsonObject me) {
        JsonArray list = new JsonArray();
        for (int n = orders.size() - 1; n >= 0; n--) {
            JsonObject ord = orders.get(n);
            if (id(me).equals(s(ord, "user"))) list.add(abs(ord.deepCopy()));
        }
        JsonObject r = orderTexts();
        r.add("orders", list);
        return r;
    }

    /** {order:{grabs:[award ids], address?}}: fewer than 3 dolls need postage (status 0), else status 1. */
    JsonObject createOrder(JsonObject b, JsonObject me) {
        JsonObject ord = newOrder(obj(b, "order"), me);
        JsonObject r = orderTexts();
        r.add("order", abs(ord.deepCopy()));
        return r;
    }

    /** {order_id}: confirms an order whose postage is settled (status 1 -> 2). */
    JsonObject submitOrder(JsonObject b, JsonObject me) {
        JsonObject ord = myOrder(me, need(b, "order_id"));
        if (i(ord, "status") == 0) throw new Fail(2, "请先支付运费");
        if (i(ord, "status") != 1) throw new Fail(3, "订单已提交");
        if (ord.get("address").isJsonNull()) throw new Fail(4, "请先添加地址");
        placed(ord);
        JsonObject r = orderTexts();
        r.add("order", abs(ord.deepCopy()));
        return r;
    }

    /** {order:{_id, address:{...}}} */
    JsonObject updateOrder(JsonObject b, JsonObject me) {
        JsonObject in = obj(b, "order");
        JsonObject ord = myOrder(me, need(in, "_id"));
        if (i(ord, "status") >= 2) throw new Fail(3, "订单已提交，不能修改");
        JsonObject addr = obj(in, "address");
        JsonObject a = new JsonObject();
        fillAddress(a, addr);
        a.remove("updatedAt");
        ord.add("address", a);
        ord.addProperty("updatedAt", now());
        JsonObject r = orderTexts();
        r.add("order", abs(ord.deepCopy()));
        return r;
    }

    /**
     * {platform, product_id} (charge) or {platform, order_id} (postage): a pending trade and the
     * order string for the billing stand-in, which always answers unpaid ({@link #completeTrade}
     * settles one). {order:{grabs, address}} creates the shipping order as order/create does and
     * also answers the order (plus a trade when postage is due).
     */
    JsonObject placeOrder(JsonObject b, JsonObject me) {
        String platform = s(b, "platform") == null ? "alipay" : s(b, "platform");
        if (b.has("order") && b.get("order").isJsonObject()) {
            JsonObject ord = newOrder(b.getAsJsonObject("order"), me);
            JsonObject r = orderTexts();
            r.add("order", abs(ord.deepCopy()));
            if (i(ord, "status") == 0) addTrade(r, me, "order", id(ord), platform, i(ord, "fee"), "运费 " + s(ord, "orderNo"));
            return r;
        }
        String productId = s(b, "product_id");
        if (productId != null) {
            JsonObject p = find(products, productId);
            if (p == null) throw new Fail(1, "商品不存在");
            JsonObject r = o();
            addTrade(r, me, "product", productId, platform, i(p, "fee"), s(p, "name"));
            return r;
        }
        String orderId = s(b, "order_id");
        if (orderId != null) {
            JsonObject ord = myOrder(me, orderId);
            if (i(ord, "status") != 0) throw new Fail(2, "订单无需支付");
            JsonObject r = o();
            addTrade(r, me, "order", orderId, platform, i(ord, "fee"), "运费 " + s(ord, "orderNo"));
            return r;
        }
        throw new Fail(1, "缺少 product_id 或 order_id");
    }

    private void addTrade(JsonObject r, JsonObject me, String kind, String ref, String platform, int amount, String subject) {
        String tradeId = "T" + System.currentTimeMillis() + String.format("%04d", ++seqCounter);
        trades.put(tradeId, o("trade_id", tradeId, "user", id(me), kind, ref, "platform", platform,
                "amount", amount, "paid", false, "createdAt", now()));
        String biz = "{\"out_trade_no\":\"" + tradeId + "\",\"total_amount\":\"" + amount + ".00\",\"subject\":\""
                + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        // The app_id is fixed, and "sign" is only an MD5 hex digest of biz_content, not
        // URL-encoded. This differs from Alipay's RSA2 scheme, which signs the whole sorted
        // parameter string with the merchant's RSA key and sends the signature in Base64.
        String orderString = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + enc(base + "/pay/notify") + "&sign_type=RSA2"
                + "&timestamp=" + enc(now()) + "&version=1.0&sign=" + Md5Util.md5(biz);
        r.addProperty("alipay", orderString);
        r.addProperty("trade_id", tradeId);
    }

    private JsonObject newOrder(JsonObject in, JsonObject me) {
        JsonArray ids = in.has("grabs") && in.get("grabs").isJsonArray() ? in.getAsJsonArray("grabs") : new JsonArray();
        if (ids.size() == 0) throw new Fail(1, "请选择娃娃");
        long now = System.currentTimeMillis();
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject a = find(awards, e.getAsString());
            if (a == null || i(a, "uid") != i(me, "uid")) throw new Fail(1, "奖品不存在");
            if (i(a, "dollStatus") != 1 || a.get("dollExpiredAt").getAsLong() < now) throw new Fail(2, "奖品已兑换、已下单或已过期");
            if (!picked.contains(a)) picked.add(a);
        }
        JsonObject address = null;
        if (in.has("address") && in.get("address").isJsonObject()) {
            address = new JsonObject();
            fillAddress(address, in.getAsJsonObject("address"));
            address.remove("updatedAt");
        } else if (defaultAddress.containsKey(id(me))) {
            address = myAddress(me, defaultAddress.get(id(me)));
        }
        List<JsonObject> ds = new ArrayList<>();
        JsonArray grabs = new JsonArray();
        for (JsonObject a : picked) {
            ds.add(a.getAsJsonObject("doll"));
            grabs.add(id(a));
        }
        JsonObject ord = order(me, ds, address, ds.size() >= FREE_SHIPPING_COUNT ? 1 : 0);
        ord.add("grabs", grabs);
        return ord;
    }

    /** An order placed (confirmed, or its postage paid): status 2, as the app lists it; its dolls are ordered. */
    private void placed(JsonObject ord) {
        ord.addProperty("status", 2);
        ord.addProperty("updatedAt", now());
        for (JsonElement e : ord.getAsJsonArray("grabs")) {
            JsonObject a = find(awards, e.getAsString());
            a.addProperty("dollStatus", 3);
            a.addProperty("status", 1);
        }
    }

    private JsonObject myOrder(JsonObject me, String orderId) {
        JsonObject ord = find(orders, orderId);
        if (ord == null || !id(me).equals(s(ord, "user"))) throw new Fail(1, "订单不存在");
        return ord;
    }

    private JsonObject orderTexts() {
        return o("orderDesc", "满 " + FREE_SHIPPING_COUNT + " 个娃娃包邮", "orderFeeDesc", "运费 " + POSTAGE + " 元",
                "lipstickFeeDesc", "口红赠品随单发货", "wx_trade_type", "APP", "wx_trade_title", "运费",
                "ali_trade_type", "APP");
    }

    // =====================================================================================
    // endpoints: bills, grab records
    // =====================================================================================

    /** {needDoll, nextId}: newest first, 10 a page; nextId present only if more follow. */
    JsonObject bills(JsonObject b, JsonObject me) {
        int before = b.has("nextId") && !b.get("nextId").isJsonNull() ? i(b, "nextId") : Integer.MAX_VALUE;
        boolean needDoll = i(b, "needDoll") == 1;
        JsonArray list = new JsonArray();
        Integer next = null;
        for (int n = bills.size() - 1; n >= 0; n--) {
            JsonObject x = bills.get(n);
            if (i(x, "uid") != i(me, "uid") || i(x, "seq") >= before) continue;
            if (list.size() == PAGE) {
                next = i(list.get(PAGE - 1).getAsJsonObject(), "seq");
                break;
            }
            JsonObject c = abs(x.deepCopy());
            if (!needDoll) c.remove("grab");
            c.add("user", publicUser(me));
            list.add(c);
        }
        JsonObject r = o("bills", list);
        if (next != null) r.addProperty("nextId", next);
        return r;
    }

    /** {user_id, type, nextId}: newest first, 10 a page; nextId 0 = no more. */
    JsonObject grabRecords(JsonObject b, JsonObject me) {
        JsonObject who = me;
        String uid = s(b, "user_id");
        if (uid != null && !uid.isEmpty()) {
            who = users.get(uid);
            if (who == null) {
                try {
                    who = findUid(Long.parseLong(uid));
                } catch (NumberFormatException ignored) {
                    // not a uid
                }
            }
            if (who == null) throw new Fail(1, "用户不存在");
        }
        long before = b.has("nextId") && i(b, "nextId") > 0 ? i(b, "nextId") : Long.MAX_VALUE;
        Integer type = b.has("type") ? i(b, "type") : null;
        JsonArray list = new JsonArray();
        long next = 0;
        for (int n = grabRecords.size() - 1; n >= 0; n--) {
            JsonObject g = grabRecords.get(n);
            if (i(g, "uid") != i(who, "uid") || i(g, "seq") >= before || (type != null && i(g, "type") != type)) continue;
            if (list.size() == PAGE) {
                next = i(list.get(PAGE - 1).getAsJsonObject(), "seq");
                break;
            }
            JsonObject c = abs(g.deepCopy());
            c.add("user", publicUser(who));
            list.add(c);
        }
        return o("grabs", list, "nextId", next);
    }

    // =====================================================================================
    // endpoints: playground, sign-in, charge products
    // =====================================================================================

    JsonObject playgrounds(JsonObject b, JsonObject me) {
        JsonArray list = new JsonArray();
        for (int n = playgrounds.size() - 1; n >= 0; n--) list.add(playgroundJson(playgrounds.get(n), me));
        return o("playgrounds", list);
    }

    /** {playground_id}: answers the updated feed. */
    JsonObject likePlayground(JsonObject b, JsonObject me) {
        JsonObject p = find(playgrounds, need(b, "playground_id"));
        if (p == null) throw new Fail(1, "内容不存在");
        if (!likes.get(id(p)).add(id(me))) throw new Fail(2, "已经点过赞了");
        return playgrounds(b, me);
    }

    JsonObject unlikePlayground(JsonObject b, JsonObject me) {
        JsonObject p = find(playgrounds, need(b, "playground_id"));
        if (p == null) throw new Fail(1, "内容不存在");
        if (!likes.get(id(p)).remove(id(me))) throw new Fail(2, "还没有点赞");
        return playgrounds(b, me);
    }

    private JsonObject playgroundJson(JsonObject p, JsonObject me) {
        JsonObject c = abs(p.deepCopy());
        Set<String> l = likes.get(id(p));
        c.addProperty("likes", l.size());
        c.addProperty("isLiked", me != null && l.contains(id(me)) ? 1 : 0);
        return c;
    }

    /** The 8 lottery items; "status" 0 on all once the user has signed in today. */
    JsonObject signInfo(JsonObject b, JsonObject me) {
        boolean signed = LocalDate.now().equals(signedOn.get(id(me)));
        JsonArray list = new JsonArray();
        for (JsonObject it : signItems) {
            JsonObject c = abs(it.deepCopy());
            c.addProperty("uid", i(me, "uid"));
            c.addProperty("status", signed ? 0 : 1);
            list.add(c);
        }
        return o("result", list);
    }

    /** Once a day: draws one of the listed items by chance and credits its coins. */
    JsonObject signIn(JsonObject b, JsonObject me) {
        if (LocalDate.now().equals(signedOn.get(id(me)))) throw new Fail(2, "今天已经签到过了");
        JsonObject item = signItems.get(ThreadLocalRandom.current().nextInt(signItems.size()));
        signedOn.put(id(me), LocalDate.now());
        int amount = i(item, "coins");
        if (amount > 0) {
            add(me, "coins", amount);
            bill(me, BILL_AWARD, "签到奖励", amount, 0, null);
            signNews.add(news(me, 1, amount, 0));
        }
        JsonArray prob = new JsonArray();
        for (int n = 0; n < signItems.size(); n++) prob.add(signItems.size() == 8 ? 125 : 1000 / signItems.size());
        JsonObject res = abs(item.deepCopy());
        res.addProperty("uid", i(me, "uid"));
        res.addProperty("winning", amount > 0 ? 1 : 0);
        res.addProperty("supply", 1000L);
        res.add("probabilitys", prob);
        return o("result", res);
    }

    JsonObject signNews(JsonObject b, JsonObject me) {
        JsonArray list = new JsonArray();
        for (int n = signNews.size() - 1; n >= 0 && list.size() < 20; n--) list.add(abs(signNews.get(n).deepCopy()));
        return o("result", list);
    }

    /** {type, category, apptype}: one group of coin products. */
    JsonObject chargeItems(JsonObject b, JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonObject p : products) list.add(p.deepCopy());
        return o("ali_trade_type", "APP", "group", o("_id", "group-coins", "name", "金币充值", "desc", "充值金币",
                "uid", 0, "status", 1, "category", i(b, "category"), "type", i(b, "type"), "apptype", i(b, "apptype"),
                "ali_trade_type", "APP", "products", list));
    }

    // =====================================================================================
    // rendering helpers
    // =====================================================================================

    private JsonObject userJson(JsonObject u) {
        JsonObject c = abs(u.deepCopy());
        String def = defaultAddress.get(id(u));
        JsonObject addr = null;
        if (def != null) {
            for (JsonObject a : addresses) if (id(a).equals(def)) addr = a;
        }
        c.add("address", addr == null ? JsonNull.INSTANCE : addressCopy(addr));
        return c;
    }

    JsonObject publicUser(JsonObject u) {
        JsonObject c = o("_id", id(u), "uid", i(u, "uid"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"),
                "vip", i(u, "vip"), "status", i(u, "status"), "position", i(u, "position"));
        return abs(c);
    }

    private int adultMode(JsonObject u) {
        return i(u, "idcard") == 1 && i(u, "age") >= 18 ? 1 : 0;
    }

    private JsonObject grabOf(JsonObject award) {
        return o("_id", id(award), "uid", i(award, "uid"), "count", 1, "doll", abs(award.get("doll").deepCopy()),
                "exchangeCoins", i(award, "exchangeCoins"), "coins", i(award, "coins"),
                "dollExpiredAt", award.get("dollExpiredAt").getAsLong(), "status", i(award, "status"),
                "createdAt", s(award, "createdAt"), "updatedAt", now());
    }

    /** Turns the relative "/static/..." image and link paths into URLs on this server, recursively. */
    private <T extends JsonElement> T abs(T e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/static/")) {
                    en.setValue(new JsonPrimitive(base + v.getAsString()));
                } else {
                    abs(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int n = 0; n < a.size(); n++) {
                JsonElement v = a.get(n);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/static/")) {
                    a.set(n, new JsonPrimitive(base + v.getAsString()));
                } else {
                    abs(v);
                }
            }
        }
        return e;
    }

    // =====================================================================================
    // small helpers
    // =====================================================================================

    private void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "手机号格式错误");
    }

    private void useVericode(String mobile, String code) {
        String owner = mobiles.get(mobile);
        if (owner != null && code.equals(passwords.get(owner))) return;
        String[] issued = vericodes.get(mobile);
        if (issued == null || !issued[0].equals(code) || Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            throw new Fail(1, "验证码错误");
        }
        vericodes.remove(mobile);
    }

    /** Birth date of an 18-character mainland ID (17 digits + digit or X), or null. */
    static LocalDate birthOf(String no) {
        if (no == null || !no.trim().matches("\\d{17}[\\dXx]")) return null;
        try {
            LocalDate d = LocalDate.parse(no.trim().substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return d.isAfter(LocalDate.now()) || d.getYear() < 1900 ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String oid() {
        return String.format("%08x%016x", 0x6560_0000L + idCounter, ++idCounter);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String id(JsonObject o) {
        return o.get("_id").getAsString();
    }

    static JsonObject find(List<JsonObject> list, String id) {
        if (id == null) return null;
        for (JsonObject x : list) if (id.equals(id(x))) return x;
        return null;
    }

    private static void add(JsonObject o, String key, double delta) {
        JsonElement e = o.get(key);
        double v = e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        if ("consume".equals(key) || "gems".equals(key)) {
            o.addProperty(key, v + delta);
        } else {
            o.addProperty(key, (int) Math.round(v + delta));
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            Object v = kv[n + 1];
            String k = (String) kv[n];
            if (v == null) j.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) j.add(k, (JsonElement) v);
            else if (v instanceof Number) j.addProperty(k, (Number) v);
            else if (v instanceof Boolean) j.addProperty(k, (Boolean) v);
            else j.addProperty(k, v.toString());
        }
        return j;
    }

    /** int value of a field (numbers or numeric strings), 0 when absent/null/not a number. */
    static int i(JsonObject o, String k) {
        if (o == null) return 0;
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        try {
            return (int) Double.parseDouble(p.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** String value of a primitive field, null when absent/null/object. */
    static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String need(JsonObject b, String k) {
        String v = s(b, k);
        if (v == null || v.trim().isEmpty()) throw new Fail(1, "缺少参数 " + k);
        return v.trim();
    }

    private static JsonObject obj(JsonObject b, String k) {
        JsonElement e = b.get(k);
        if (e == null || !e.isJsonObject()) throw new Fail(1, "缺少参数 " + k);
        return e.getAsJsonObject();
    }
}

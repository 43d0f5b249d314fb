/*
 * Wraps three MMKV stores behind static getters and setters. Each store is opened by its init
 * method, or lazily by its private accessor on first use. Every public method goes through that
 * accessor, so no call meets a null store. Objects are stored as Gson JSON and read back through
 * fromJson, which turns an empty or malformed value into null. The parsed user is cached in
 * cachedUser, which saveUser, logout and initUser keep in step with the stored JSON.
 */
package com.drabenix.live.util;

import android.text.TextUtils;

import com.drabenix.live.bean.Address;
import com.drabenix.live.bean.Preset;
import com.drabenix.live.bean.User;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's persistent state, kept in MMKV (call {@code MMKV.initialize} first, as
 * {@code MyApplication.initStorage} does, then {@link #initSystem()}, {@link #initUser()},
 * {@link #initConfig()}).
 *
 * <ul>
 *   <li>"system" store: app identity sent with every request (app id, version, channel, os),
 *       agreement state, app/info flags (verify, arcade), preset.</li>
 *   <li>"user" store: login state (token, user JSON, adult mode, default address, live-room
 *       follows). {@link #logout()} clears it.</li>
 *   <li>"config" store: device settings (music, youth mode + password, update prompt date,
 *       feature flags). Survives logout.</li>
 * </ul>
 * Objects (User, Preset, Address) are stored as JSON (Gson).
 */
public final class AppStorage {

    /**
     * initSystem writes these four values into the system store, and the getters also use them as
     * fallbacks.
     */
    public static final String APP_ID = "damowan";
    public static final String APP_VERSION = "1.1.7";
    public static final String CHANNEL = "vivo";
    public static final String OS = "android";
    /** Used by ExchangeDialog when no preset has been loaded yet. */

    private static final String STORE_SYSTEM = "system";
    private static final String STORE_USER = "user";
    private static final String STORE_CONFIG = "config";

    // system
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_OS = "os";
    private static final String KEY_AGREE_RULE = "agree_rule";
    private static final String KEY_VERIFY = "verify";
    private static final String KEY_ARCADE_MODE = "arcade_mode";
    private static final String KEY_ARCADE_URL = "arcade_url";
    private static final String KEY_PRESET = "preset";
    // user
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_ADULT_MODE = "adult_mode";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_LIVE_ROOM_PREFIX = "live_room_";
    // config
    private static final String KEY_MUSIC = "music_enabled";
    private static final String KEY_YOUNG_MODE = "young_mode";
    private static final String KEY_YOUNG_PASSWORD = "young_password";
    private static final String KEY_AUTO_UPDATE_SHOW = "auto_update_show";
    private static final String KEY_FEATURE_ENABLED = "feature_enabled";
    private static final String KEY_COINS_BRIEF_RULE_SHOWN = "coins_brief_rule_shown";

    private static final Gson GSON = new Gson();

    private static MMKV system;
    private static MMKV user;
    private static MMKV config;
    /** Parsed copy of the stored user, kept in step with {@link #saveUser}/{@link #logout}. */
    private static User cachedUser;

    private AppStorage() {
    }

    // ------------------------------------------------------------------ init

    public static synchronized void initSystem() {
        // Rewrites the four identity values on every call, so once it has run the stored values
        // always equal the constants above.
        system = MMKV.mmkvWithID(STORE_SYSTEM);
        system.encode(KEY_APP_ID, APP_ID);
        system.encode(KEY_APP_VERSION, APP_VERSION);
        system.encode(KEY_CHANNEL, CHANNEL);
        system.encode(KEY_OS, OS);
    }

    public static synchronized void initUser() {
        user = MMKV.mmkvWithID(STORE_USER);
        // Loads the user once when the store opens. A missing or unparsable value leaves the cache
        // null, and getUser then tries again on later calls.
        cachedUser = fromJson(user.decodeString(KEY_USER, null), User.class);
    }

    public static synchronized void initConfig() {
        config = MMKV.mmkvWithID(STORE_CONFIG);
    }

    /**
     * Opens the store on first use if initSystem was never called; user() and config() do the same
     * for their stores.
     */
    private static MMKV system() {
        if (system == null) {
            initSystem();
        }
        return system;
    }

    private static MMKV user() {
        if (user == null) {
            initUser();
        }
        return user;
    }

    private static MMKV config() {
        if (config == null) {
            initConfig();
        }
        return config;
    }

    /**
     * Returns null for null or empty input and for any RuntimeException that Gson throws on bad
     * JSON, so callers handle a single null case.
     */
    private static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ system

    public static String getAppId() {
        // system() ensures initSystem has run, and initSystem writes this key, so the stored
        // constant is what comes back.
        return system().decodeString(KEY_APP_ID, APP_ID);
    }

    public static String getAppVersion() {
        return system().decodeString(KEY_APP_VERSION, APP_VERSION);
    }

    public static String getChannel() {
        return system().decodeString(KEY_CHANNEL, CHANNEL);
    }

    public static String getOs() {
        return system().decodeString(KEY_OS, OS);
    }

    /** The signing secret of the signed WebSocket logins (the same one {@link RequestSigner} uses). */
    public static String getSecret() {
        return RequestSigner.SECRET;
    }

    public static boolean isAgreeRule() {
        return system().decodeBool(KEY_AGREE_RULE, false);
    }

    public static void setAgreeRule(boolean agree) {
        system().encode(KEY_AGREE_RULE, agree);
    }

    /** app/info "verify" (review flag): 0 = all features shown. */
    public static int getVerify() {
        return system().decodeInt(KEY_VERIFY, 0);
    }

    public static void setVerify(int verify) {
        system().encode(KEY_VERIFY, verify);
    }

    public static void setArcadeMode(int arcadeMode) {
        system().encode(KEY_ARCADE_MODE, arcadeMode);
    }

    public static String getArcadeUrl() {
        return system().decodeString(KEY_ARCADE_URL, null);
    }

    public static void setArcadeUrl(String url) {
        // A null URL removes the key, so getArcadeUrl returns its null default again.
        if (url == null) {
            system().removeValueForKey(KEY_ARCADE_URL);
        } else {
            system().encode(KEY_ARCADE_URL, url);
        }
    }

    public static void savePreset(Preset preset) {
        // Null removes the preset, so getPreset and getScoreExchangeRatio fall back to null and 0.
        if (preset == null) {
            system().removeValueForKey(KEY_PRESET);
        } else {
            system().encode(KEY_PRESET, GSON.toJson(preset));
        }
    }

    public static Preset getPreset() {
        // Parses the stored JSON on every call, because no Preset is cached.
        return fromJson(system().decodeString(KEY_PRESET, null), Preset.class);
    }

    /** Points per coin, from preset/info (0 until it is loaded). */
    public static int getScoreExchangeRatio() {
        Preset preset = getPreset();
        // Reads and parses the whole preset on each call; with none stored it returns 0.
        return preset == null ? 0 : preset.getScoreExchangeRatio();
    }

    // ------------------------------------------------------------------ user / login

    public static String getToken() {
        return user().decodeString(KEY_TOKEN, null);
    }

    public static void setToken(String token) {
        // A null token deletes the key rather than storing null, and hasToken then reports false.
        if (token == null) {
            user().removeValueForKey(KEY_TOKEN);
        } else {
            user().encode(KEY_TOKEN, token);
        }
    }

    public static void saveToken(String token) {
        setToken(token);
    }

    public static boolean hasToken() {
        // Both a missing token and an empty string count as no token.
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isLoggedIn() {
        // Needs both a non-empty token and a user that parses. A token alone, as after
        // saveUser(null), does not count as logged in.
        return hasToken() && getUser() != null;
    }

    /** Clears the login (token, user, adult mode, address, live-room follows); settings stay. */
    public static synchronized void logout() {
        // Clearing the cache as well matters: without it, getUser would keep returning the old
        // user from memory.
        user().clearAll();
        cachedUser = null;
    }

    public static synchronized void saveUser(User u) {
        if (u == null) {
            user().removeValueForKey(KEY_USER);
        } else {
            // Stores the JSON and updates the cache together, so getUser returns this same object
            // without parsing it again.
            user().encode(KEY_USER, GSON.toJson(u));
        }
        cachedUser = u;
    }

    public static synchronized User getUser() {
        // Only a null cache triggers a read, so with no stored user every call reads, parses and
        // returns null again.
        if (cachedUser == null) {
            cachedUser = fromJson(user().decodeString(KEY_USER, null), User.class);
        }
        return cachedUser;
    }

    /** The user's server id ({@code _id}), as sent in WebSocket messages. */
    public static String getUserId() {
        User u = getUser();
        // Each user getter returns a neutral value when no user is stored: null for strings and 0
        // for numbers.
        return u == null ? null : u.get_id();
    }

    /** The numeric user id shown to the user. */
    public static int getUid() {
        User u = getUser();
        return u == null ? 0 : u.getUid();
    }

    public static String getNickname() {
        User u = getUser();
        return u == null ? null : u.getNickname();
    }

    public static String getUserName() {
        return getNickname();
    }

    public static String getAvatar() {
        User u = getUser();
        return u == null ? null : u.getAvatar();
    }

    public static String getUserAvatar() {
        return getAvatar();
    }

    public static String getMobile() {
        User u = getUser();
        return u == null ? null : u.getMobile();
    }

    public static int getCoins() {
        User u = getUser();
        return u == null ? 0 : u.getCoins();
    }

    public static int getScore() {
        User u = getUser();
        return u == null ? 0 : u.getScore();
    }

    public static int getVip() {
        User u = getUser();
        return u == null ? 0 : u.getVip();
    }

    public static Integer getUserVip() {
        // Boxes the int from getVip, so the result is never null.
        return getVip();
    }

    public static boolean isVip() {
        // Any positive vip level counts: 1 and 3 are VIP, 0 is not.
        return getVip() > 0;
    }

    /** The user has bound (verified) an ID card. */
    public static boolean isIdCardBinding() {
        User u = getUser();
        // Only an idcard value of exactly 1 counts; 0, 2 or a missing user give false.
        return u != null && u.getIdcard() == 1;
    }

    public static int getAdultMode() {
        // 0 until it is set, and 0 again after logout clears the user store.
        return user().decodeInt(KEY_ADULT_MODE, 0);
    }

    public static void setAdultMode(int adultMode) {
        user().encode(KEY_ADULT_MODE, adultMode);
    }

    public static void saveAdultMode(int adultMode) {
        setAdultMode(adultMode);
    }

    /** The default shipping address (null = none). */
    public static Address getAddress() {
        // Parsed from JSON on every call, so changes to the returned object are not kept unless it
        // is passed to setAddress.
        return fromJson(user().decodeString(KEY_ADDRESS, null), Address.class);
    }

    public static void setAddress(Address address) {
        if (address == null) {
            user().removeValueForKey(KEY_ADDRESS);
        } else {
            user().encode(KEY_ADDRESS, GSON.toJson(address));
        }
    }

    /** Local follow state of the live room at list position {@code position}. */
    public static boolean isLiveRoom(int position) {
        // The key is the prefix plus the position, so position 3 uses live_room_3; the state
        // follows the list position, not a room id.
        return user().decodeBool(KEY_LIVE_ROOM_PREFIX + position, false);
    }

    public static void setLiveRoom(int position, boolean followed) {
        if (followed) {
            user().encode(KEY_LIVE_ROOM_PREFIX + position, true);
        } else {
            // Unfollowing removes the key instead of writing false, so the store holds only
            // followed positions and the getter's default supplies false.
            user().removeValueForKey(KEY_LIVE_ROOM_PREFIX + position);
        }
    }

    // ------------------------------------------------------------------ config

    public static boolean isMusicEnabled() {
        // Music is on unless it has been turned off explicitly.
        return config().decodeBool(KEY_MUSIC, true);
    }

    public static void setMusicEnabled(boolean enabled) {
        config().encode(KEY_MUSIC, enabled);
    }

    public static boolean isYoungMode() {
        return config().decodeBool(KEY_YOUNG_MODE, false);
    }

    public static void setYoungMode(boolean on) {
        config().encode(KEY_YOUNG_MODE, on);
    }

    /** Youth-mode password ("" when none is set). */
    public static String getPassword() {
        // Returns an empty string, never null, when no password is stored, including after
        // setPassword(null).
        return config().decodeString(KEY_YOUNG_PASSWORD, "");
    }

    public static void setPassword(String password) {
        if (password == null) {
            config().removeValueForKey(KEY_YOUNG_PASSWORD);
        } else {
            config().encode(KEY_YOUNG_PASSWORD, password);
        }
    }

    /** Date (yyyy-MM-dd) the automatic update prompt was last shown, or null. */
    public static String getAutoUpdateShow() {
        // Null until setAutoUpdateShow stores a date; the config store survives logout, so the
        // date stays.
        return config().decodeString(KEY_AUTO_UPDATE_SHOW, null);
    }

    public static void setAutoUpdateShow(String date) {
        config().encode(KEY_AUTO_UPDATE_SHOW, date);
    }

    /** The coins game's side menu/feature icon (on unless switched off). */
    public static boolean isFeatureEnabled() {
        return config().decodeBool(KEY_FEATURE_ENABLED, true);
    }

    /** True the first time the coins game is opened on this device, false afterwards. */
    public static boolean shouldShowCoinsBriefRule() {
        MMKV c = config();
        // Reading and marking happen in one call. The first call stores the flag and returns true,
        // and every later call returns false, so call it only where the rule will actually be
        // shown.
        if (c.decodeBool(KEY_COINS_BRIEF_RULE_SHOWN, false)) {
            return false;
        }
        c.encode(KEY_COINS_BRIEF_RULE_SHOWN, true);
        return true;
    }
}

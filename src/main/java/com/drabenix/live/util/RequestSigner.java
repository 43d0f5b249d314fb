/*
 * Builds request signatures by flattening parameters into sorted key=value text, appending the
 * shared secret and hashing the result with Md5Util. sign(Map) runs buildSignText and then md5,
 * while sign(String) hashes text the caller has already assembled. createParams supplies the
 * common parameters as a TreeMap, which buildSignText then walks in order without copying.
 */
package com.drabenix.live.util;

import com.drabenix.live.network.okhttp.RequestParams;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signatures, shared by the HTTP API ({@link RequestParams#buildSignedBody}), the JS
 * bridges ({@code getSign}) and the signed WebSocket login messages.
 *
 * <p>Map form: the entries in ascending key order (a {@link TreeMap}), leaving out {@code "sign"}
 * itself, null values (the JSON body drops them too) and nested objects/arrays, written as
 * {@code key=value} joined by {@code &}, then {@code "&key=" + SECRET} appended; the result is
 * {@link Md5Util#md5} (32 lower-case hex digits). Example:
 * {@code md5("app_id=1&os=android&ts=1700000000000&key=<SECRET>")}.
 *
 * <p>Text form ({@link #sign(String)}): md5 of the text; the WebSocket callers already put the
 * secret ({@link AppStorage#getSecret()}) into the text themselves.
 */
public final class RequestSigner {

    /** The one signing secret of the app (also returned by {@link AppStorage#getSecret()}). */
    public static final String SECRET = "a8fcfd6f9e319c30010dd58af8c854a5";

    public static final String SIGN_KEY = "sign";

    private RequestSigner() {
    }

    /** The common request parameters (app_id, app_version, channel, os, token, ts), sorted. */
    public static TreeMap<String, Object> createParams() {
        return RequestParams.buildCommonParams();
    }

    public static String sign(Map<String, Object> params) {
        return Md5Util.md5(buildSignText(params));
    }

    public static String sign(String text) {
        return Md5Util.md5(text);
    }

    /** The text that {@link #sign(Map)} hashes. */
    public static String buildSignText(Map<String, Object> params) {
        // A TreeMap is iterated as given; any other map is copied into one, so keys come out in
        // ascending natural order, e.g. os before token before ts.
        Map<String, Object> sorted = params instanceof TreeMap ? params : new TreeMap<>(params);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            Object value = e.getValue();
            // Anything that is not text, a number, a boolean or a character is skipped, so a map,
            // list, array or other object never enters the signature text.
            if (SIGN_KEY.equals(e.getKey()) || value == null
                    || value instanceof Map || value instanceof Collection || value.getClass().isArray()
                    || !(value instanceof CharSequence || value instanceof Number
                    || value instanceof Boolean || value instanceof Character)) {
                continue;
            }
            // Values are written in their toString form and are not URL-encoded; the trailing '&'
            // joins the next entry or the final key. For {ts=5, sign=x, a=b} this produces
            // "a=b&ts=5&" before the key.
            sb.append(e.getKey()).append('=').append(value).append('&');
        }
        // Always appended, so an empty or fully skipped map still yields "key=" followed by the
        // secret.
        sb.append("key=").append(SECRET);
        return sb.toString();
    }
}

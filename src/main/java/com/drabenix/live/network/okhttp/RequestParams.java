/*
 * Builds JSON request bodies signed by RequestSigner. Parameters are collected in a TreeMap, a
 * sign entry computed from them is added, and the map is converted to JSON. buildSignedCommonBody
 * combines buildCommonParams with signing; the other two sign a map the caller supplies and add
 * the sign entry to that map.
 */
package com.drabenix.live.network.okhttp;

import com.drabenix.live.util.AppStorage;
import com.drabenix.live.util.JsonUtils;
import com.drabenix.live.util.RequestSigner;

import java.util.TreeMap;

import okhttp3.RequestBody;

public final class RequestParams {

    public static RequestBody buildSignedCommonBody() {
        TreeMap<String, Object> map = buildCommonParams();
        // sign is computed before it is put, so it is not part of its own input. Afterwards the
        // TreeMap's sorted keys are app_id, app_version, channel, os, sign, token, ts.
        map.put("sign", RequestSigner.sign(map));
        return RequestBody.create(JsonUtils.toJsonObject(map).toString(), JsonMedia.JSON_MEDIA_TYPE);
    }

    public static TreeMap<String, Object> buildCommonParams() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("app_id", AppStorage.getAppId());
        map.put("app_version", AppStorage.getAppVersion());
        map.put("channel", AppStorage.getChannel());
        map.put("os", AppStorage.getOs());
        map.put("token", AppStorage.getToken());
        // ts is the current time in milliseconds, so two bodies built at different moments differ
        // and get different signs.
        map.put("ts", System.currentTimeMillis());
        return map;
    }

    public static RequestBody buildSignedBody(TreeMap<String, Object> receivedParams) {
        // The sign is added to the caller's own map; signing the same map again would feed the
        // earlier sign into the new one.
        receivedParams.put("sign", RequestSigner.sign(receivedParams));
        return RequestBody.create(JsonUtils.toJsonObject(receivedParams).toString(), JsonMedia.JSON_MEDIA_TYPE);
    }

    public static String buildSignedJson(TreeMap<String, Object> receivedParams) {
        receivedParams.put("sign", RequestSigner.sign(receivedParams));
        return JsonUtils.toJsonObject(receivedParams).toString();
    }
}

/*
 * Holds the JSON media type that RequestParams attaches to every body it builds.
 */
package com.drabenix.live.network.okhttp;

import okhttp3.MediaType;

public class JsonMedia {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json;charset=utf-8");

}

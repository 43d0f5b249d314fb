/*
 * Gson maps the code and message keys into this envelope, and isOk and invalid compare code with
 * the two constants.
 */
package com.drabenix.live.network.okhttp;

import com.google.gson.annotations.SerializedName;

/**
 * Common envelope of every API response ({@code response/*} extend it, Gson fills the fields).
 * JSON: {@code {"code": 0, "message": "...", ...payload}}; {@code code} 0 = success,
 * {@link #CODE_TOKEN_INVALID} = the token is missing/expired (the caller logs out), anything else =
 * failure whose {@code message} is shown to the user.
 */
public class BaseResp {

    public static final int CODE_OK = 0;
    /** The stored token is no longer accepted: {@link BaseObserver} logs the user out. */
    public static final int CODE_TOKEN_INVALID = 401;

    /**
     * Starts at -1, so a response without a code key counts as neither ok nor token-invalid.
     */
    @SerializedName("code")
    private int code = -1;

    @SerializedName("message")
    private String message;

    public boolean isOk() {
        return code == CODE_OK;
    }

    public boolean invalid() {
        return code == CODE_TOKEN_INVALID;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

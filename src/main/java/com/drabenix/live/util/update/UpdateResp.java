/*
 * Extends the common BaseResp answer with the update object of the version check, returned as
 * parsed.
 */
package com.drabenix.live.util.update;

import com.drabenix.live.network.okhttp.BaseResp;

/** Answer of version/update: {@code {"code":0, "update": {status, newVersion, downloadUrl, ...}}}. */
public class UpdateResp extends BaseResp {

    private UpdateBean update;

    public UpdateBean getUpdate() {
        return update;
    }
}

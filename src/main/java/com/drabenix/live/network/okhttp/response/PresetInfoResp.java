/*
 * Response that carries a single Preset object.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Preset;
import com.drabenix.live.network.okhttp.BaseResp;

public class PresetInfoResp extends BaseResp {

    private Preset preset;

    public Preset getPreset() {
        return preset;
    }
}

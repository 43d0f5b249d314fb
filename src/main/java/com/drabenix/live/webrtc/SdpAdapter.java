/*
 * No-op SdpObserver for calls whose outcome is not acted on: every create or set result and
 * failure is ignored. It keeps the tag it is given, such as setLocalDescription.
 */
package com.drabenix.live.webrtc;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class SdpAdapter implements SdpObserver {
    private String tag = "SdpAdapter";

    public SdpAdapter(String tag) {
        this.tag = tag;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
    }

    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onCreateFailure(String s) {
    }

    @Override
    public void onSetFailure(String s) {
    }
}

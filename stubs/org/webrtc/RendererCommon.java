/*
 * Stand-in for WebRTC's RendererCommon (io.github.webrtc-sdk:android / org.webrtc:google-webrtc,
 * not served here, and its native library can't load on a desktop JVM): the events a renderer
 * reports (none here: no frames arrive).
 */
package org.webrtc;

public class RendererCommon {
    /**
     * Declares no methods, unlike WebRTC's, which has onFirstFrameRendered and
     * onFrameResolutionChanged.
     */
    public interface RendererEvents {
    }

    private RendererCommon() {
    }
}

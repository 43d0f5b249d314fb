/*
 * Stand-in for WebRTC's EglBase (io.github.webrtc-sdk:android / org.webrtc:google-webrtc, not
 * served here, and its native library can't load on a desktop JVM): the GL context shared by
 * renderers and codec factories; only a token here, nothing is rendered.
 */
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        final Context context = new Context() {
        };
        return () -> context;
    }

    Context getEglBaseContext();
}

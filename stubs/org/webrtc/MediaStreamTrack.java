/*
 * Stand-in for WebRTC's MediaStreamTrack (io.github.webrtc-sdk:android / org.webrtc:google-webrtc,
 * not served here, and its native library can't load on a desktop JVM): a track of a remote
 * stream, which can be switched off.
 */
package org.webrtc;

public class MediaStreamTrack {
    public enum MediaType {
        MEDIA_TYPE_AUDIO,
        MEDIA_TYPE_VIDEO
    }

    final String id;
    private boolean enabled = true;
    boolean disposed;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    /** Returns true: the state is always taken, unless the track went with its connection. */
    public boolean setEnabled(boolean enable) {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
        enabled = enable;
        return true;
    }
}

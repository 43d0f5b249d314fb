/*
 * Stand-in for WebRTC's AudioTrack (io.github.webrtc-sdk:android / org.webrtc:google-webrtc, not
 * served here, and its native library can't load on a desktop JVM): a received audio track.
 */
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}

/*
 * Stand-in for WebRTC's RtpReceiver (io.github.webrtc-sdk:android / org.webrtc:google-webrtc, not
 * served here, and its native library can't load on a desktop JVM): receives one remote track.
 */
package org.webrtc;

public class RtpReceiver {
    /**
     * Package-private only; WebRTC's RtpReceiver exposes the track through track().
     */
    final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }
}

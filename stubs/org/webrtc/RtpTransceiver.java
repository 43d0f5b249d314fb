/*
 * Stand-in for WebRTC's RtpTransceiver (io.github.webrtc-sdk:android / org.webrtc:google-webrtc,
 * not served here, and its native library can't load on a desktop JVM): one m-line of a
 * connection: its media type and direction.
 */
package org.webrtc;

public class RtpTransceiver {
    public enum RtpTransceiverDirection {
        SEND_RECV,
        SEND_ONLY,
        RECV_ONLY,
        INACTIVE
    }

    public static final class RtpTransceiverInit {
        final RtpTransceiverDirection direction;

        public RtpTransceiverInit(RtpTransceiverDirection direction) {
            this.direction = direction;
        }
    }

    /**
     * No getters here, unlike WebRTC's getMediaType(), getDirection() and getMid().
     */
    final MediaStreamTrack.MediaType mediaType;
    final RtpTransceiverDirection direction;
    final String mid;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiverDirection direction, String mid) {
        this.mediaType = mediaType;
        this.direction = direction;
        this.mid = mid;
    }
}

/*
 * Stand-in for WebRTC's SessionDescription (io.github.webrtc-sdk:android /
 * org.webrtc:google-webrtc, not served here, and its native library can't load on a desktop JVM):
 * an SDP text and its type.
 */
package org.webrtc;

public class SessionDescription {
    /**
     * Lacks WebRTC's canonicalForm() and fromCanonicalForm().
     */
    public enum Type {
        OFFER,
        PRANSWER,
        ANSWER,
        ROLLBACK
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}

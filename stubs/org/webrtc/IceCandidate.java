/*
 * Stand-in for WebRTC's IceCandidate (io.github.webrtc-sdk:android / org.webrtc:google-webrtc, not
 * served here, and its native library can't load on a desktop JVM): an ICE candidate (this stand-
 * in gathers none).
 */
package org.webrtc;

public class IceCandidate {
    IceCandidate() {
    }
}

/*
 * Stand-in for WebRTC's IceCandidateErrorEvent (io.github.webrtc-sdk:android /
 * org.webrtc:google-webrtc, not served here, and its native library can't load on a desktop JVM):
 * an ICE candidate error (not reported here).
 */
package org.webrtc;

public class IceCandidateErrorEvent {
    IceCandidateErrorEvent() {
    }
}

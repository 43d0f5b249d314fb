/*
 * Stand-in for WebRTC's CandidatePairChangeEvent (io.github.webrtc-sdk:android /
 * org.webrtc:google-webrtc, not served here, and its native library can't load on a desktop JVM):
 * a change of the selected ICE candidate pair (not reported here).
 */
package org.webrtc;

public class CandidatePairChangeEvent {
    CandidatePairChangeEvent() {
    }
}

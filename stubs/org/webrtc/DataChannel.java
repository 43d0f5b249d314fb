/*
 * Stand-in for WebRTC's DataChannel (io.github.webrtc-sdk:android / org.webrtc:google-webrtc, not
 * served here, and its native library can't load on a desktop JVM): a data channel (this stand-in
 * opens none).
 */
package org.webrtc;

public class DataChannel {
    DataChannel() {
    }
}

/*
 * Stand-in for WebRTC's VideoSink (io.github.webrtc-sdk:android / org.webrtc:google-webrtc, not
 * served here, and its native library can't load on a desktop JVM): where a video track delivers
 * its frames (none here).
 */
package org.webrtc;

/**
 * Lacks WebRTC's onFrame method, so no sink can be given frames.
 */
public interface VideoSink {
}

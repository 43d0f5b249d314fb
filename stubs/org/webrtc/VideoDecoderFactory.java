/*
 * Stand-in for WebRTC's VideoDecoderFactory (io.github.webrtc-sdk:android /
 * org.webrtc:google-webrtc, not served here, and its native library can't load on a desktop JVM):
 * the decoder factory a PeerConnectionFactory is built with.
 */
package org.webrtc;

/**
 * Declares no methods, unlike WebRTC's, which requires createDecoder.
 */
public interface VideoDecoderFactory {
}

/*
 * Stand-in for WebRTC's MediaConstraints (io.github.webrtc-sdk:android / org.webrtc:google-webrtc,
 * not served here, and its native library can't load on a desktop JVM): constraints for
 * createOffer; this stand-in takes none.
 */
package org.webrtc;

public class MediaConstraints {
}

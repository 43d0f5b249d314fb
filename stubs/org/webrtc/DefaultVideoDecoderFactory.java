/*
 * Stand-in for WebRTC's DefaultVideoDecoderFactory (io.github.webrtc-sdk:android /
 * org.webrtc:google-webrtc, not served here, and its native library can't load on a desktop JVM):
 * hardware decoders where there are any, else software; it decodes nothing here.
 */
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    final EglBase.Context eglContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }
}

/*
 * Stand-in for WebRTC's PeerConnectionFactory (io.github.webrtc-sdk:android /
 * org.webrtc:google-webrtc, not served here, and its native library can't load on a desktop JVM):
 * initialize() once per process, then builder() makes factories, which make PeerConnections until
 * disposed.
 */
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        final Context applicationContext;

        private InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }

    public static class Options {
    }

    public static class Builder {
        /**
         * Stored but never used, whereas WebRTC's builder passes the options and codec factories
         * to the native factory it creates.
         */
        private Options options;
        private VideoEncoderFactory videoEncoderFactory;
        private VideoDecoderFactory videoDecoderFactory;

        private Builder() {
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            this.videoEncoderFactory = videoEncoderFactory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            this.videoDecoderFactory = videoDecoderFactory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (applicationContext == null) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    private static volatile Context applicationContext;
    private boolean disposed;

    private PeerConnectionFactory() {
    }

    /**
     * Only records the context; WebRTC's initialize also loads the native library and sets up its
     * globals.
     */
    public static void initialize(InitializationOptions options) {
        if (options.applicationContext == null) {
            throw new IllegalArgumentException("applicationContext is null");
        }
        applicationContext = options.applicationContext;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        }
        if (rtcConfig == null || observer == null) {
            return null;
        }
        // No native connection stands behind this object, unlike the one WebRTC's factory returns.
        return new PeerConnection(rtcConfig, observer);
    }

    public void dispose() {
        disposed = true;
    }
}

/*
 * Stand-in for WebRTC's SurfaceViewRenderer (io.github.webrtc-sdk:android /
 * org.webrtc:google-webrtc, not served here, and its native library can't load on a desktop JVM):
 * a SurfaceView that a video track can be sunk into; it must be init()ed before use and release()d
 * after, and draws nothing.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private boolean initialized;
    private EglBase.Context eglContext;
    private RendererCommon.RendererEvents events;

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the arguments; WebRTC's init also sets up an EGL renderer and its thread.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (initialized) {
            throw new IllegalStateException("Already initialized");
        }
        initialized = true;
        eglContext = sharedContext;
        events = rendererEvents;
    }

    /** Frees the renderer; safe to call more than once. */
    public void release() {
        initialized = false;
        eglContext = null;
        events = null;
    }
}

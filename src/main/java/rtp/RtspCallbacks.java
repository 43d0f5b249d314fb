/*
 * Static methods that take a listener, an exception and an optional list, and do nothing.
 */
package rtp;

import com.google.android.exoplayer2.source.rtsp.s_2;

import java.util.List;

public final class RtspCallbacks {
    public static void notifyFailureWithList(s_2.d_2 listener, List list, Exception e) { }

    public static void notifyFailure(s_2.d_2 listener, Exception e) { }
}

/*
 * Stand-in for WebRTC's VideoTrack (io.github.webrtc-sdk:android / org.webrtc:google-webrtc, not
 * served here, and its native library can't load on a desktop JVM): a received video track; its
 * sinks would get its frames (none arrive here).
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    /**
     * Only records the sink; WebRTC's also attaches it natively so that frames reach it.
     */
    public void addSink(VideoSink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        if (!sinks.contains(sink)) {
            sinks.add(sink);
        }
    }
}

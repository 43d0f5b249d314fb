/*
 * Stand-in for WebRTC's MediaStream (io.github.webrtc-sdk:android / org.webrtc:google-webrtc, not
 * served here, and its native library can't load on a desktop JVM): the audio and video tracks of
 * one remote stream.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    final String id;

    MediaStream(String id) {
        this.id = id;
    }
}

/*
 * Stand-in for NodeMediaClient's NodePlayer (JitPack only, not served here; the real player needs
 * its native library). It plays nothing: start() checks the input URL and reports to the delegate,
 * as the real player does, 1000 (connecting) then 1001 (connected) for an rtmp/rtsp/http(s)/file
 * URL, or 1002 (connect failed) and 1003 (reconnecting) for a missing or unknown one; stop()
 * reports 1004. While playing, the current position runs with the clock and the buffer position is
 * the buffer time ahead of it.
 */
package cn.nodemedia;

import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;

public class NodePlayer {
    private final Context context;
    private NodePlayerDelegate delegate;
    private NodePlayerView playerView;
    private String inputUrl;
    /**
     * audioEnable, hwEnable and subscribe are only stored and change nothing, since nothing is
     * decoded; of the settings, only the buffer times reach getBufferPosition.
     */
    private boolean audioEnable = true;
    private boolean hwEnable = true;
    private boolean subscribe;
    private int bufferTime = 500;
    private int maxBufferTime = 1000;
    private volatile boolean playing;
    private volatile long startedAt;
    private boolean released;

    public NodePlayer(Context context) {
        this.context = context;
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setPlayerView(NodePlayerView playerView) {
        this.playerView = playerView;
    }

    public void setInputUrl(String inputUrl) {
        this.inputUrl = inputUrl;
    }

    public void setAudioEnable(boolean audioEnable) {
        this.audioEnable = audioEnable;
    }

    /** Milliseconds buffered before playing. */
    public void setBufferTime(int bufferTime) {
        this.bufferTime = Math.max(0, bufferTime);
    }

    public void setMaxBufferTime(int maxBufferTime) {
        this.maxBufferTime = Math.max(0, maxBufferTime);
    }

    public void setHWEnable(boolean hwEnable) {
        this.hwEnable = hwEnable;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    /** Returns 0 when started, -1 when the URL can't be played or the player was released. */
    public int start() {
        if (released) {
            return -1;
        }
        if (playing) {
            return 0;
        }
        event(1000, "正在连接视频");
        if (!isPlayableUrl(inputUrl)) {
            event(1002, "视频连接失败");
            event(1003, "视频开始重连");
            // No retry follows the reconnecting report: 1001 never arrives later, so the caller
            // has to call start() again, whereas the real player keeps reconnecting on its own.
            return -1;
        }
        startedAt = System.currentTimeMillis();
        playing = true;
        event(1001, "视频连接成功");
        return 0;
    }

    public int stop() {
        if (!playing) {
            return 0;
        }
        playing = false;
        event(1004, "视频播放结束");
        return 0;
    }

    public void release() {
        stop();
        released = true;
        delegate = null;
        playerView = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Milliseconds played since start; 0 when not playing. */
    public long getCurrentPosition() {
        return playing ? System.currentTimeMillis() - startedAt : 0;
    }

    /** Milliseconds received: the buffer time (at most the max buffer time) ahead of the current position. */
    public long getBufferPosition() {
        return playing ? getCurrentPosition() + Math.min(bufferTime, maxBufferTime) : 0;
    }

    private static boolean isPlayableUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if ("file".equals(scheme)) {
                return uri.getPath() != null;
            }
            return uri.getHost() != null && scheme != null
                    && scheme.matches("rtmps?|rtsp|https?");
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private void event(int event, String msg) {
        NodePlayerDelegate d = delegate;
        if (d != null) {
            d.onEventCallback(this, event, msg);
        }
    }
}

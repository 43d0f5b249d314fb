/*
 * Stand-in for NodeMediaClient's NodePlayerDelegate (JitPack only, not served here; the real
 * player needs its native library): receives a NodePlayer's events (1000 connecting, 1001
 * connected, 1002 connect failed, 1003 reconnecting, 1004 playback ended).
 */
package cn.nodemedia;

public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String msg);
}

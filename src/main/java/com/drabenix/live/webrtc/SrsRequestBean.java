/*
 * Body of the play request built by GameRoomFragment: the local offer SDP and the stream URL to
 * play, in the webrtc form noted below. Both are set through the constructor.
 */
package com.drabenix.live.webrtc;

public class SrsRequestBean {
    /**
     * streamurl : webrtc://ip:port/app/stream
     */

    private String sdp;
    private String streamurl;

    public SrsRequestBean(String sdp, String streamurl) {
        this.sdp = sdp;
        this.streamurl = streamurl;
    }

    public String getSdp() {
        return sdp;
    }

    public String getStreamurl() {
        return streamurl;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public void setStreamurl(String streamurl) {
        this.streamurl = streamurl;
    }

}

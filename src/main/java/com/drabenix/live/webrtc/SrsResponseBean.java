/*
 * Reply to the play request: GameRoomFragment checks getCode from BaseResp for 0, then passes sdp,
 * the server's answer, through convertAnswerSdp. server and sessionid are kept, but
 * GameRoomFragment does not read them.
 */
package com.drabenix.live.webrtc;

import com.drabenix.live.network.okhttp.BaseResp;

public class SrsResponseBean extends BaseResp {

    private String sdp;
    private String server;
    private String sessionid;

    public String getSdp() {
        return sdp;
    }

    public String getServer() {
        return server;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

}

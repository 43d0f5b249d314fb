/*
 * Response that carries a single Room object.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Room;
import com.drabenix.live.network.okhttp.BaseResp;

public class RoomInfoResp extends BaseResp {

    private Room room;

    public Room getRoom() {
        return room;
    }
}

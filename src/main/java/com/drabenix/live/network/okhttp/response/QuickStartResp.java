/*
 * Response that carries the Room to enter.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Room;
import com.drabenix.live.network.okhttp.BaseResp;

public class QuickStartResp extends BaseResp {

    private Room room;

    public Room getRoom() {
        return room;
    }
}

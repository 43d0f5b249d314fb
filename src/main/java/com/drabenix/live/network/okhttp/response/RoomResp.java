/*
 * Carries the room list and, separately, the subscribed rooms.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Room;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class RoomResp extends BaseResp {
    private ArrayList<Room> rooms;

    private ArrayList<Room> subscribe;

    public ArrayList<Room> getRooms() {
        return rooms;
    }

    /**
     * On every call this flags each subscribed room with setIsSub(1) before returning the list,
     * and returns null as is; rooms from getRooms are not flagged.
     */
    public ArrayList<Room> getSubscribe() {
        if(this.subscribe != null) {
            for(Room item : this.subscribe) {
                item.setIsSub(1);
            }
        }
        return this.subscribe;
    }
}

/*
 * Holds two subscription counts, sub_rooms and sub_tags, with getters and setters; being primitive
 * ints, both read as 0 when unset.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.network.okhttp.BaseResp;

public class SubscribeInfoResp extends BaseResp {
    private int sub_rooms;
    private int sub_tags;

    public int getSub_rooms() {
        return sub_rooms;
    }

    public int getSub_tags() {
        return sub_tags;
    }

    public void setSub_rooms(int sub_rooms) {
        this.sub_rooms = sub_rooms;
    }

    public void setSub_tags(int sub_tags) {
        this.sub_tags = sub_tags;
    }
}

/*
 * Carries the shop list, held in the streamTags field, along with the subscribed shops.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Shop;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class ShopResp extends BaseResp {

    private ArrayList<Shop> streamTags;

    private ArrayList<Shop> subscribe;

    public ArrayList<Shop> getShops() {
        return streamTags;
    }

    /**
     * On every call this marks each subscribed shop with setIsSub(1) and then returns the list,
     * and it returns null unchanged; the entries from getShops are left unmarked.
     */
    public ArrayList<Shop> getSubscribe() {
        if(this.subscribe != null) {
            for(Shop item : this.subscribe) {
                item.setIsSub(1);
            }
        }
        return this.subscribe;
    }
}

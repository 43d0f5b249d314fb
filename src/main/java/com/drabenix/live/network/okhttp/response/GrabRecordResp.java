/*
 * Returns one page of grab records together with the id from which to fetch the next page.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.GrabRecord;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class GrabRecordResp extends BaseResp {

    private ArrayList<GrabRecord> grabs;

    /**
     * A primitive long, so a missing value reads as 0 rather than null.
     */
    private long nextId;

    public ArrayList<GrabRecord> getGrabs() {
        return grabs;
    }

    public long getNextId() {
        return nextId;
    }
}

/*
 * Returns one page of bills along with an optional id for the next page.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Bill;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class HistoryResp extends BaseResp {

    private ArrayList<Bill> bills;

    private Integer nextId;

    public ArrayList<Bill> getBills() {
        return bills;
    }

    public Integer getNextId() {
        return nextId;
    }

    /**
     * True whenever nextId is non-null, and that includes 0; only a null value means that no more
     * pages follow.
     */
    public boolean hasNext() {
        return nextId != null;
    }
}

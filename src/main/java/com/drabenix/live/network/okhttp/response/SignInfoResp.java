/*
 * Returns the list of SignItem entries, which is held in the field named result.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.SignItem;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class SignInfoResp extends BaseResp {

    private ArrayList<SignItem> result;

    public ArrayList<SignItem> getItems() {
        return result;
    }
}

/*
 * Returns the list of SignNews entries, which is held in the field named result.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.SignNews;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class SignNewsResp extends BaseResp {

    private ArrayList<SignNews> result;

    public ArrayList<SignNews> getNews() {
        return result;
    }
}

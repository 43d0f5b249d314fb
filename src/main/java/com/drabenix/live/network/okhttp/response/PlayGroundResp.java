/*
 * Response that holds a list of PlayGround entries.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.PlayGround;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class PlayGroundResp extends BaseResp {

    private ArrayList<PlayGround> playgrounds;

    public ArrayList<PlayGround> getPlayGrounds() {
        return playgrounds;
    }
}

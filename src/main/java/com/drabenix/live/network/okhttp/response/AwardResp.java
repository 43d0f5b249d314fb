/*
 * Carries an award list with its exchange ratio and three description strings.
 */
package com.drabenix.live.network.okhttp.response;

import com.drabenix.live.bean.Award;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class AwardResp extends BaseResp {

    private ArrayList<Award> grabs;

    /**
     * A primitive int, so the ratio reads as 0 when it was never set.
     */
    private int exchangeRatio;

    private String exchangeDesc;
    private String grabDollDesc;
    private String lipstickDesc;

    /**
     * Returns the list held in the grabs field, so the getter name and the field name differ.
     */
    public ArrayList<Award> getAwards() {
        return grabs;
    }
    public String getExchangeDesc() {
        return exchangeDesc;
    }
    public int getExchangeRatio() {
        return exchangeRatio;
    }

    public String getGrabDollDesc() {
        return grabDollDesc;
    }
    public String getLipstickDesc() {
        return lipstickDesc;
    }
}

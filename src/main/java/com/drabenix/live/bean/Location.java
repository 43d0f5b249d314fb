/*
 * Location holds a response carrying two lists of Province, a reason string and a nullable error
 * code. It exposes them through getters only.
 */
package com.drabenix.live.bean;

import java.util.ArrayList;

public class Location {
    private ArrayList<Province> p;
    private ArrayList<Province> result;
    private String reason;
    private Integer error_code;

    public Integer getError_code() {
        return error_code;
    }

    /**
     * This returns the list stored in the field named p.
     */
    public ArrayList<Province> getProvinces() {
        return p;
    }

    public String getReason() {
        return reason;
    }

    public ArrayList<Province> getResult() {
        return result;
    }
}

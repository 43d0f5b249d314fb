/*
 * Holds one city as key k, name v and its District list n, each read through a descriptive getter.
 */
package com.drabenix.live.bean;

import java.util.ArrayList;

public class City {

    private String k;
    private String v;
    private ArrayList<District> n;

    public ArrayList<District> getDistricts() {
        return n;
    }

    public String getKey() {
        return k;
    }

    public String getName() {
        return v;
    }
}

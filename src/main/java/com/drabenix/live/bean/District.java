/*
 * Holds one district as key k and name v, read through getKey and getName.
 */
package com.drabenix.live.bean;

public class District {

    private String k;
    private String v;

    public String getKey() {
        return k;
    }

    public String getName() {
        return v;
    }

}

/*
 * Province is a region entry with a list of City children and several string keys. It offers two
 * name accessors that read different fields: getName returns v, while getName1 returns name,
 * shortening five full region names. Both v and name start as empty strings, so an absent value
 * gives "" rather than null.
 */
package com.drabenix.live.bean;

import java.util.ArrayList;

public class Province {
    private ArrayList<City> n;
    private String fid, id, k, level_id, v = "", name = "";

    public ArrayList<City> getCities() {
        return n;
    }

    public String getFid() {
        return fid;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return k;
    }

    public String getLevel_id() {
        return level_id;
    }

    /**
     * This returns the field v, not the field name.
     */
    public String getName() {
        return v;
    }

    /**
     * An exact match on one of five full autonomous-region names returns its short form; every
     * other value is returned unchanged. Because name defaults to "", the equals calls do not fail
     * on a missing value.
     */
    public String getName1() {
        if (name.equals("内蒙古自治区")) {
            return "内蒙古";
        } else if (name.equals("广西壮族自治区")) {
            return "广西";
        } else if (name.equals("西藏自治区")) {
            return "西藏";

        } else if (name.equals("宁夏回族自治区")) {
            return "宁夏";

        } else if (name.equals("新疆维吾尔自治区")) {
            return "新疆";

        } else {
            return name;
        }

    }
}

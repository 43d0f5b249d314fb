/*
 * Product group with descriptive fields and a list of Product items. getProducts marks the first
 * product selected on each call before returning the list itself. A null or empty list is returned
 * unchanged.
 */
package com.drabenix.live.bean;

import java.util.ArrayList;

public class Group {

    private String name;
    private String desc;
    private long uid;
    private int status;
    private int category;
    private int type;
    private int apptype;
    private String _id;
    private String ali_trade_type;
    private ArrayList<Product> products;

    public String getAli_trade_type() {
        return ali_trade_type;
    }

    public int getApptype() {
        return apptype;
    }

    public int getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Product> getProducts() {
        // Only the first item is touched, so selection flags set on other items stay as they are.
        if (products != null && products.size() > 0) {
            products.get(0).setSelected(true);
        }
        return products;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String get_id() {
        return _id;
    }
}

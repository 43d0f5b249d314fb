/*
 * The fields have getters only, except selected, which setSelected changes.
 */
package com.drabenix.live.bean;

/**
 * A recharge item of product/feed.group: pay {@code fee} (yuan, as text, e.g. "6.00") and get
 * {@code coins} plus {@code bonus} extra coins. {@code selected} is the list's local choice.
 */
public class Product {

    private String _id;
    private String fee;
    private int coins;
    private int bonus;
    /**
     * Marked transient, so Gson and Java serialization skip it; every new object starts with it
     * false.
     */
    private transient boolean selected;

    public String get_id() {
        return _id;
    }

    public String getFee() {
        return fee;
    }

    public int getCoins() {
        return coins;
    }

    public int getBonus() {
        return bonus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

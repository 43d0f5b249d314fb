package com.drabenix.live.bean;

/**
 * A recharge item of product/feed.group: pay {@code fee} (yuan, as text, e.g. "6.00") and get
 * {@code coins} plus {@code bonus} extra coins. {@code selected} is the list's local choice.
 */
public class Product {

    private String _id;
    private String name;
    private String fee;
    private int coins;
    private int bonus;
    private int type;
    private int category;
    private transient boolean selected;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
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

    public int getType() {
        return type;
    }

    public int getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

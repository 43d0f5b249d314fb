/*
 * Describes a won award and derives its exchange state and expiry text from bill, dollStatus,
 * exchangeCoins and dollExpiredAt. exchange and exchangeable apply the same checks in the same
 * order; one returns a label and the other a boolean, so they must be kept in step. selected is
 * the only field with a setter.
 */
package com.drabenix.live.bean;

public class Award {
    private String _id;
    private long uid;
    private User user;
    private Room room;
    private int type;
    private Doll doll;
    private int coins;
    private Bill bill;
    private int exchangeCoins;
    private int exchangeGems;
    private int status;
    private long dollExpiredAt;
    private int dollStatus;
    private long appealExpiredAt;
    private String createdAt;
    private String updatedAt;
    private Combine combine;
    private boolean selected;
    private int count;

    /**
     * Order matters: an existing bill takes precedence over dollStatus 3. Only after both checks
     * does a positive exchangeCoins give the exchangeable label; zero or negative coins fall
     * through to the last label.
     */
    public String exchange() {
        if (bill != null) {
            return "已兑换";
        }
        if (dollStatus == 3) {
            return "不可兑换";
        }
        if (exchangeCoins > 0) {
            return "立即兑换";
        }
        return "不可兑换";
    }

    public boolean exchangeable() {
        if (bill != null) {
            return false;
        }
        if (dollStatus == 3) {
            return false;
        }
        return exchangeCoins > 0;
    }

    public long getAppealExpiredAt() {
        return appealExpiredAt;
    }

    public Bill getBill() {
        return bill;
    }

    public int getCoins() {
        return coins;
    }

    public Combine getCombine() {
        return combine;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Doll getDoll() {
        return doll;
    }

    /**
     * An existing bill, or a dollExpiredAt at or before now, gives the expired label. Otherwise
     * the remaining time is split into whole days and leftover hours, both truncated. For example,
     * a diff of 90,000,000 ms gives day 1 (86,400,000 ms) and hr 1 (the 3,600,000 ms left over).
     */
    public String getDollExpiredAt() {
        if (bill != null) {
            return "已失效";
        }
        long diff = dollExpiredAt - System.currentTimeMillis();
        if (diff <= 0) {
            return "已失效";
        }
        // 24*60*60*1000 is 86,400,000, which fits in an int. The long diff is divided before the
        // cast, so the cast only narrows the quotient.
        int day = (int) (diff / (24 * 60 * 60 * 1000));
        int hr = (int) (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        if (day <= 0) {
            return hr + "小时后失效";
        }
        return day + "天" + hr + "小时后失效";
    }

    public int getExchangeCoins() {
        return exchangeCoins;
    }

    public int getExchangeGems() {
        return exchangeGems;
    }

    public Room getRoom() {
        return room;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public String get_id() {
        return _id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds one sign-in news entry with its coins, score, tag and timestamps, plus the full User it
 * refers to. It is a plain holder, not Parcelable, so unlike the neighbouring beans it cannot be
 * written to a Parcel as is.
 */
package com.drabenix.live.bean;

public class SignNews  {

    private int type;
    private long uid;
    private int coins;
    private String tag;
    private int score;
    private String createdAt;
    private String updatedAt;
    private String _id;
    private User user;

    public int getCoins() {
        return coins;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getScore() {
        return score;
    }

    public String getTag() {
        return tag;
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

    /**
     * Returns the nested User object itself, or null if none was set, so changes made through it
     * show up in this entry.
     */
    public User getUser() {
        return user;
    }

    public String get_id() {
        return _id;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}

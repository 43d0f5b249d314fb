/*
 * Plain mutable record of a grab entry with an id, uid, type, win_coins, room id string, status,
 * timestamps and nested User and Doll. Its getters and setters only read and write fields.
 */
package com.drabenix.live.bean;

public class GrabBean {

    private String _id;
    /**
     * uid is an int here, while Grab and Address hold it as a long, so values above 2,147,483,647
     * cannot be stored.
     */
    private int uid;
    private int type;
    private int win_coins;
    /**
     * room is an id string, while GrabRecord holds a Room object.
     */
    private String room;
    private int status;
    private String createdAt;
    private String updatedAt;
    private User user;
    private Doll doll;

    public String getCreatedAt() {
        return createdAt;
    }

    public Doll getDoll() {
        return doll;
    }

    public String getRoom() {
        return room;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public int getWin_coins() {
        return win_coins;
    }

    public String get_id() {
        return _id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDoll(Doll doll) {
        this.doll = doll;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWin_coins(int win_coins) {
        this.win_coins = win_coins;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}

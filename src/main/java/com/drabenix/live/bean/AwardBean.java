/*
 * Plain record of an award entry with count, doll name, room id string, soul amount, type,
 * timestamps and the owning User. Every field has a getter and a setter, and no method derives
 * anything.
 */
package com.drabenix.live.bean;

public class AwardBean {
    private int count;
    private String createdAt;
    private String dollName;
    /**
     * room is kept as a plain string here, while Award holds a Room object.
     */
    private String room;
    private int soul;
    private int type;
    private String updatedAt;
    /**
     * user is a nested User object, not the user id string held by Address and Grab.
     */
    private User user;


    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDollName() {
        return dollName;
    }

    public String getRoom() {
        return room;
    }

    public int getSoul() {
        return soul;
    }

    public int getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setSoul(int soul) {
        this.soul = soul;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

}

/*
 * A read-only Serializable record of one monster-game win; its fields have getters but no setters.
 */
package com.drabenix.live.bean;

import java.io.Serializable;

/**
 * A monster-game win of home/feed.v2 "monsterRecords": who ({@code user}), where ({@code room}),
 * the game {@code type}, the souls won and the number of monsters ({@code count}).
 */
public class MonsterRecordsBean implements Serializable {

    /**
     * Serializing an instance that holds a user requires the User class to be Serializable too.
     */
    private User user;
    private String room;
    private int type;
    private int soul;
    private int count;
    /**
     * The timestamps are kept as raw strings and are never parsed here.
     */
    private String createdAt;
    private String updatedAt;

    public User getUser() {
        return user;
    }

    public String getRoom() {
        return room;
    }

    public int getType() {
        return type;
    }

    public int getSoul() {
        return soul;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}

package com.drabenix.live.bean;

import y3.c_2;

/**
 * Fields are public and also have setters, so they can be changed either way.
 */
public class Player {

    @c_2("u1")
    public String user_id;

    @c_2("u3")
    public String user_name;

    @c_2("u4")
    public String user_avatar;

    @c_2("u7")
    public Integer user_vip;

    @c_2("c2")
    public Integer game_pos;

    public void setGame_pos(Integer game_pos) {
        this.game_pos = game_pos;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_vip(Integer user_vip) {
        this.user_vip = user_vip;
    }

    /**
     * Null fields print as the text "null". user_vip and game_pos are Integer and may be null.
     */
    @Override
    public String toString() {
        return "Player{" +
                "user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", user_vip=" + user_vip +
                ", game_pos=" + game_pos +
                '}';
    }
}

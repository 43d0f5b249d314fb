/*
 * Player is a Gson-mapped player record whose public fields are filled from short JSON keys, with
 * setters and a debug toString. The @SerializedName values are the only link to the wire format,
 * so renaming a field in Java does not change the key Gson reads.
 */
package com.drabenix.live.bean;

import com.google.gson.annotations.SerializedName;

public class Player {

    /**
     * Gson reads and writes this field under the key given here, not under the field's own name.
     */
    @SerializedName("u1")
    public String user_id;

    @SerializedName("u3")
    public String user_name;

    @SerializedName("u4")
    public String user_avatar;

    @SerializedName("u7")
    public Integer user_vip;

    @SerializedName("c2")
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
     * This builds a debug string of all five fields; null values appear as the text "null".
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

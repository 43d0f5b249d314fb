/*
 * A plain getter-and-setter holder for one canned chat line, with its poster's nickname and avatar
 * and the text.
 */
package com.drabenix.live.bean;

/** A canned chat line of asset comment.json: {@code type} = the room subtype it belongs to. */
public class Comment {

    /**
     * All fields start at their defaults, 0 for type and null for the strings, until their setters
     * run.
     */
    private int type;
    private String nickname;
    private String avatar;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

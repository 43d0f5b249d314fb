/*
 * PlayGround is a feed post holding an author, avatar, content, gallery images, a like count and a
 * liked flag. getTime turns the UTC creation timestamp into a relative "time ago" label. setLike
 * and setLikes adjust the liked flag and the count independently, so callers update both together.
 */
package com.drabenix.live.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PlayGround {
    private String _id;
    private String updatedAt;
    private String createdAt;
    private String author, avatar, content;
    private int uid, status, likes, isLiked;
    private ArrayList<String> gallery;
    private final String TAG = getClass().getSimpleName();

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<String> getGallery() {
        return gallery;
    }

    public int getLikes() {
        return likes;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Parses createdAt as UTC ISO-8601 with milliseconds and buckets the elapsed time. Under one
     * minute gives the "just now" label, under one hour gives minutes, and under one day gives
     * hours; anything longer gives whole days. For example, 90 minutes is 5,400,000 ms, which
     * yields "1" plus the hours suffix.
     */
    public String getTime() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date d = sdf.parse(createdAt);
            // If the parse yields null, the current time is used, so the elapsed time is 0 and the
            // result is "just now".
            long mills = d != null ? d.getTime() : System.currentTimeMillis();
            long m = System.currentTimeMillis() - mills;
            // A creation time in the future makes m negative, and that also falls into this first
            // bucket.
            if (m < 60 * 1000) return "刚刚";
            if (m < 60 * 60 * 1000) return m / 1000 / 60 + "分钟前";
            if (m < 60 * 60 * 24 * 1000) return m / 1000 / 60 / 60 + "小时前";
            return m / 1000 / 60 / 60 / 24 + "天前";
        } catch (ParseException e) {
            e.printStackTrace();
            return "刚刚";
        }
    }

    public int getUid() {
        return uid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Only the value 1 counts as liked; any other stored value reads as not liked.
     */
    public boolean isLike() {
        return isLiked == 1;
    }

    public void setLike(int liked) {
        isLiked = liked;
    }

    /**
     * Moves the count by one in either direction without checking the liked flag, so calling it
     * twice with true counts twice.
     */
    public void setLikes(boolean liked) {
        if (liked) {
            ++likes;
        } else {
            --likes;
        }
    }
}

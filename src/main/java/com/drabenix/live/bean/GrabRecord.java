/*
 * Grab history entry that turns its status and createdAt into display values: a color, a result
 * label and relative time text. status 0 selects the grey color and the first label; any other
 * status selects red and the second label.
 */
package com.drabenix.live.bean;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class GrabRecord {

    private String _id;
    private long uid;
    private User user;
    private String createdAt;
    private String updatedAt;
    private int type;
    private int status;
    private int win_coins;
    private Room room;
    private Doll doll;

    @ColorInt
    public int getColor() {
        return Color.parseColor(status == 0 ? "#bbbbbb" : "#ff205a");
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Parses createdAt as UTC, takes whole seconds since then, and picks the first bound it falls
     * under. Those bounds are 60 for seconds, 3600 for minutes, 86,400 for hours and 2,592,000 for
     * days; anything larger counts 30-day months. For example, 90,000 seconds is past a day but
     * under 30 days, so it shows 1 with the day suffix. A createdAt in the future gives a negative
     * count in the seconds branch, and text that fails to parse returns the error label.
     */
    public String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long time = format.parse(createdAt).getTime();
            long cha = (System.currentTimeMillis() - time) / 1000L;
            if (cha < 60) {
                return cha + "秒前";
            }
            if (cha < 3600) {
                return cha / 60 + "分钟前";
            }
            if (cha < 3600 * 24) {
                return cha / 3600 + "小时前";
            }
            if (cha < 3600 * 24 * 30) {
                return cha / (3600 * 24) + "天前";
            }
            return cha / (3600 * 24 * 30) + "个月前";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "解析错误";
    }

    public Doll getDoll() {
        return doll;
    }

    public String getResult() {
        return status == 0 ? "抓取失败" : "抓取成功";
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

    public int getWin_coins() {
        return win_coins;
    }

    public String get_id() {
        return _id;
    }
}

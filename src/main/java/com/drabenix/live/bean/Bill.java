/*
 * Describes one bill entry and turns its data into display values. getCoverimg picks an icon
 * resource from the nested Other's type, and getDate turns the UTC createdAt into local time text.
 * getCoverimg needs other to be non-null, and getDate needs createdAt to be set.
 */
package com.drabenix.live.bean;

import android.annotation.SuppressLint;

import androidx.annotation.DrawableRes;

import com.drabenix.live.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Silences the lint warning about creating SimpleDateFormat without an explicit Locale, which
 * getDate does twice.
 */
@SuppressLint("SimpleDateFormat")
public class Bill {

    private String _id;
    private long uid;
    private User user;
    private Balance balance;
    private Other other;
    private Grab grab;
    private String createdAt;
    private String updatedAt;
    private int status;

    public Balance getBalance() {
        return balance;
    }

    /**
     * Checks other.getType() codes in sequence: 4, 31 or 32, 53 or 54, 5, 56 or 57, and 37 each
     * select their own drawable. Any other code, including 0, falls back to ic_bill_grab.
     */
    @DrawableRes
    public int getCoverimg() {
        if (other.getType() == 4)
            return R.drawable.ic_bill_buy;
        if (other.getType() == 31 || other.getType() == 32)
            return R.drawable.ic_bill_combine;
        if (other.getType() == 54 || other.getType() == 53)
            return R.drawable.ic_item_exchange;
        if (other.getType() == 5)
            return R.drawable.ic_bill_put_with;
        if (other.getType() == 56 || other.getType() == 57)
            return R.drawable.ic_item_appeal;
        if (other.getType() == 37)
            return R.drawable.ic_bill_exchange;
        return R.drawable.ic_bill_grab;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Parses createdAt as a UTC timestamp with milliseconds and a literal Z, then formats it as
     * yyyy-MM-dd HH:mm:ss in the device's default time zone. Text that does not match the pattern
     * prints a stack trace and returns the empty string held in d.
     */
    public String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getDefault());
        String d = "";
        try {
            Date date = format.parse(createdAt);
            d = formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public Grab getGrab() {
        return grab;
    }

    public Other getOther() {
        return other;
    }

    public int getStatus() {
        return status;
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
}

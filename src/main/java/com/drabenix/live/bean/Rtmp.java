/*
 * Rtmp wraps a single pull URL string and can be passed through a Parcel. Room carries it as a
 * nested Parcelable, and its Parcel constructor and writeToParcel move that one string.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Rtmp implements Parcelable {

    private String pullurl;

    /**
     * This is the only constructor; it reads the single string written by writeToParcel.
     */
    protected Rtmp(Parcel in) {
        pullurl = in.readString();
    }

    public static final Creator<Rtmp> CREATOR = new Creator<Rtmp>() {
        @Override
        public Rtmp createFromParcel(Parcel in) {
            return new Rtmp(in);
        }

        @Override
        public Rtmp[] newArray(int size) {
            return new Rtmp[size];
        }
    };

    public String getPullurl() {
        return pullurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pullurl);
    }
}

/*
 * RtmpTop wraps a single pull URL string and can be passed through a Parcel. Room carries it as a
 * nested Parcelable alongside Rtmp, and Room can replace it through setRtmpTop.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RtmpTop implements Parcelable {

    private String pullurl;

    /**
     * This is the only constructor, reading the one string that writeToParcel writes.
     */
    protected RtmpTop(Parcel in) {
        pullurl = in.readString();
    }

    public static final Creator<RtmpTop> CREATOR = new Creator<RtmpTop>() {
        @Override
        public RtmpTop createFromParcel(Parcel in) {
            return new RtmpTop(in);
        }

        @Override
        public RtmpTop[] newArray(int size) {
            return new RtmpTop[size];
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

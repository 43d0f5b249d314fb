/*
 * Occupy wraps a single integer status and can be passed through a Parcel. Room reads it as a
 * nested Parcelable. The Parcel constructor and writeToParcel move that one int, so the round trip
 * is symmetric.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Occupy implements Parcelable {
    private int status;

    /**
     * This is the only constructor; it reads the one int that writeToParcel writes.
     */
    protected Occupy(Parcel in) {
        status = in.readInt();
    }

    public static final Creator<Occupy> CREATOR = new Creator<Occupy>() {
        @Override
        public Occupy createFromParcel(Parcel in) {
            return new Occupy(in);
        }

        @Override
        public Occupy[] newArray(int size) {
            return new Occupy[size];
        }
    };

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }
}

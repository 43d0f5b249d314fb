/*
 * Pairs a Doll with a count and parcels both, handing the doll to Doll's own Parcelable code.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Good implements Parcelable {

    private Doll doll;
    private int count;

    public int getCount() {
        return count;
    }

    public Doll getDoll() {
        return doll;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the doll's class name so that readParcelable can find Doll's
        // CREATOR. A null doll is written as null and read back as null.
        dest.writeParcelable(this.doll, flags);
        dest.writeInt(this.count);
    }

    public Good() {
    }

    protected Good(Parcel in) {
        // Doll's class loader is passed so the nested CREATOR can be resolved.
        this.doll = in.readParcelable(Doll.class.getClassLoader());
        this.count = in.readInt();
    }

    public static final Creator<Good> CREATOR = new Creator<Good>() {
        @Override
        public Good createFromParcel(Parcel source) {
            return new Good(source);
        }

        @Override
        public Good[] newArray(int size) {
            return new Good[size];
        }
    };
}

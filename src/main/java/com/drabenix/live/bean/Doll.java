/*
 * Doll description with final fields whose only constructor reads from a Parcel; writeToParcel
 * writes the object back out. The Parcel constructor and writeToParcel use the same field order,
 * and CREATOR connects the platform to that constructor. Good and Grab nest Doll through
 * readParcelable with Doll's class loader, so both rely on this order.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Doll implements Parcelable {

    private final String _id;
    private final long uid;
    private final String name;
    private final String thumbnail;
    private final String coverimg;
    private final String dollStyle;
    private final double price;
    private final int status;
    private final ArrayList<String> descimgs;

    /**
     * Reads fields in the order writeToParcel wrote them. price comes back as a double, and
     * descimgs as a new ArrayList, or as null if a null list was written.
     */
    protected Doll(Parcel in) {
        this._id = in.readString();
        this.uid = in.readLong();
        this.name = in.readString();
        this.thumbnail = in.readString();
        this.coverimg = in.readString();
        this.dollStyle = in.readString();
        this.price = in.readDouble();
        this.status = in.readInt();
        this.descimgs = in.createStringArrayList();
    }

    public static final Creator<Doll> CREATOR = new Creator<Doll>() {
        @Override
        public Doll createFromParcel(Parcel in) {
            return new Doll(in);
        }

        @Override
        public Doll[] newArray(int size) {
            return new Doll[size];
        }
    };

    /**
     * Static accessor returning the same CREATOR instance.
     */
    public static Creator<Doll> getCREATOR() {
        return CREATOR;
    }

    public String getCoverimg() {
        return coverimg;
    }

    /**
     * Returns the list itself, so changes made by a caller show up in this doll even though the
     * field is final.
     */
    public ArrayList<String> getDescimgs() {
        return descimgs;
    }

    public String getDollStyle() {
        return dollStyle;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getUid() {
        return uid;
    }

    public String get_id() {
        return _id;
    }

    /**
     * No field is a file descriptor, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeLong(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.thumbnail);
        dest.writeString(this.coverimg);
        dest.writeString(this.dollStyle);
        dest.writeDouble(this.price);
        dest.writeInt(this.status);
        // writeStringList pairs with createStringArrayList on read; changing one without the other
        // breaks unparceling.
        dest.writeStringList(this.descimgs);
    }
}

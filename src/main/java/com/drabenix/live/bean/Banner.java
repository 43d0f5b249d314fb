/*
 * Carries one home carousel entry between components as a Parcelable. The Parcel constructor and
 * writeToParcel move the four strings in the same order. CREATOR rebuilds single instances and
 * arrays from a Parcel.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A home carousel item of banner/feed: {@code coverimg} is shown, {@code link} opens on tap. */
public class Banner implements Parcelable {

    private String _id;
    private String title;
    private String coverimg;
    private String link;

    /**
     * The no-argument constructor leaves every field null, and the class has no setters.
     */
    public Banner() {
    }

    /**
     * Reads in the exact order that writeToParcel writes: _id, title, coverimg, link. Changing one
     * side without the other shifts every field.
     */
    protected Banner(Parcel in) {
        _id = in.readString();
        title = in.readString();
        coverimg = in.readString();
        link = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(coverimg);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public String getLink() {
        return link;
    }
}

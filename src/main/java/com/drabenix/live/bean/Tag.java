/*
 * Describes a tag with a name, link, status, type and cover image, passed between components as a
 * Parcelable. Apart from setCoverimg it is read-only, and its only constructor rebuilds it from a
 * Parcel. Shop keeps lists of these and moves the one named "全部" to the front.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Tag implements Parcelable {

    private String _id;
    private int uid;
    private String name;
    private String link;
    private int status;
    private int type;
    private String coverimg;

    /**
     * Reads _id, uid, name, link, status, type and coverimg in that order, the same order
     * writeToParcel uses, so any change must be made to both.
     */
    protected Tag(@NonNull Parcel in) {
        _id = in.readString();
        uid = in.readInt();
        name = in.readString();
        link = in.readString();
        status = in.readInt();
        type = in.readInt();
        coverimg = in.readString();
    }

    public String getCoverimg() {
        return coverimg;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String get_id() {
        return _id;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeInt(uid);
        dest.writeString(name);
        dest.writeString(link);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(coverimg);
    }

    /**
     * Shop uses this through createTypedArrayList to rebuild its tag list; newArray returns an
     * array of null slots.
     */
    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @NonNull
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @NonNull
        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}

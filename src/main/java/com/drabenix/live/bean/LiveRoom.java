/*
 * LiveRoom holds a room's name, cover image, tag, avatar and an optional follow count, and can be
 * sent through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order. A null follow is marked by a byte flag, so it survives the round trip as null
 * rather than as zero.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRoom implements Parcelable {

    private String name, coverimg, tag, avatar;
    private Integer follow;


    /**
     * This no-argument constructor leaves every field null and is visible only to the package and
     * to subclasses.
     */
    protected LiveRoom() {
    }


    /**
     * Android calls this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LiveRoom> CREATOR = new Parcelable.Creator<LiveRoom>() {
        @Override
        public LiveRoom createFromParcel(Parcel in) {
            return new LiveRoom(in);
        }

        @Override
        public LiveRoom[] newArray(int size) {
            return new LiveRoom[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public Integer getFollow() {
        return follow;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order, then one presence byte for follow: 0 when null, or
     * 1 followed by the int. For example, follow = 7 writes the bytes 1 and then the int 7.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(coverimg);
        dest.writeString(tag);
        dest.writeString(avatar);
        if (follow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(follow);
        }
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any reordering would shift
     * every later field.
     */
    protected LiveRoom(Parcel in) {
        name = in.readString();
        coverimg = in.readString();
        tag = in.readString();
        avatar = in.readString();
        // A 0 flag means no int follows, so follow is restored as null; any other value means the
        // next int is the count.
        if (in.readByte() == 0) {
            follow = null;
        } else {
            follow = in.readInt();
        }
    }

}

/*
 * Models a shop that is passed between Android components as a Parcelable and notifies
 * data-binding observers when its subscription flag changes. The Parcel constructor and
 * writeToParcel must read and write fields in the same order, with isSub first and the tag and
 * room lists last. Two getters reshape data on read: getRoom returns a capped copy, while getTags
 * reorders the stored list in place. star derives a rating from the digits in the id.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;

public class Shop extends BaseObservable implements Parcelable {
    private String _id;
    private int uid;
    private String name;
    private String desc;
    private String icon;
    private String coverimg;
    private ArrayList<Tag> tags;
    private ArrayList<Room> room;
    private int status;
    private int isSub;

    /**
     * Rebuilds a Shop through the Parcel constructor; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    public String getCoverimg() {
        return coverimg;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Marked bindable so layouts observing isSub refresh when setIsSub fires its notification; the
     * other setters send none, so bound views do not see their changes.
     */
    @Bindable
    public int getIsSub() {
        return isSub;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a fresh list of at most the first four rooms, so with six stored rooms it returns
     * rooms 0 to 3; a null or empty field yields an empty list, never null, and editing the result
     * leaves the stored list alone.
     */
    public ArrayList<Room> getRoom() {
        ArrayList<Room> rs = new ArrayList<>();
        if (room != null && room.size() > 0) {
            for (int i = 0; i < room.size(); i++) {
                if (i < 4) rs.add(room.get(i));
            }
        }
        return rs;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Moves the first tag named "全部" to index 0 by removing and reinserting it, so [a, 全部, b]
     * becomes [全部, a, b]; this mutates the stored list and returns that same list, or null if
     * unset. Each tag it checks needs a non-null name.
     */
    public ArrayList<Tag> getTags() {
        if (tags != null && tags.size() > 0) {
            int index = -1;
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i).getName().equals("全部")) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                Tag tag = tags.get(index);
                tags.remove(index);
                tags.add(0, tag);
            }
        }
        return tags;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
        // Fires the change notification with a fixed field id so bindings on getIsSub update.
        notifyPropertyChanged(10);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoom(ArrayList<Room> room) {
        this.room = room;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Needs a non-null id. Adds the character codes, not the digit values, of every digit in the
     * id, then maps the sum into 3, 4 or 5; for "a1b2" the codes 49 and 50 sum to 99, 99 % 3 is 0,
     * so it returns 3.0, and an id with no digits also gives 3.0.
     */
    public float star() {
        float star = 0;
        char[] chars = get_id().toCharArray();
        for (char c : chars) {
            if (c >= '0' && c <= '9') {
                int num = c;
                star += num;
            }
        }
        star = star % 3 + 3;
        return star;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isSub);
        dest.writeString(this._id);
        dest.writeInt(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        dest.writeString(this.coverimg);
        dest.writeInt(this.status);
        // A null list is written as such and createTypedArrayList reads it back as null, so unset
        // lists stay unset after a round trip.
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.room);
    }

    protected Shop(Parcel in) {
        this.isSub = in.readInt();
        this._id = in.readString();
        this.uid = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.icon = in.readString();
        this.coverimg = in.readString();
        this.status = in.readInt();
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.room = in.createTypedArrayList(Room.CREATOR);
    }
}

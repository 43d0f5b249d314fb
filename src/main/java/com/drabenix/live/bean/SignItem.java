/*
 * Carries one sign-in entry, with coins, status, winning flag, timestamps and a loosely typed doll
 * list, between Android components as a Parcelable. Its only constructor reads from a Parcel, so
 * within this code instances are built through CREATOR. writeToParcel and that constructor share
 * one field order starting with _id. Neither of them handles the doll list, so a parceled copy
 * always comes back with doll null.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SignItem implements Parcelable {

    private int type;
    private String coverimg;
    private String desc;
    private int coins;
    private int status;
    private int winning;
    private String createdAt;
    private String updatedAt;
    private String _id;
    private long uid;
    private ArrayList<?> doll;

    public int getCoins() {
        return coins;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the stored list itself, typed with a wildcard, so callers can read elements only as
     * Object.
     */
    public ArrayList<?> getDoll() {
        return doll;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getWinning() {
        return winning;
    }

    public String get_id() {
        return _id;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDoll(ArrayList<?> doll) {
        this.doll = doll;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWinning(int winning) {
        this.winning = winning;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is _id, updatedAt, createdAt, uid, type, coverimg, desc, coins, status, winning. uid
     * travels as a long to match its field type, and reordering here without mirroring the
     * constructor would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.updatedAt);
        dest.writeString(this.createdAt);
        dest.writeLong(this.uid);
        dest.writeInt(this.type);
        dest.writeString(this.coverimg);
        dest.writeString(this.desc);
        dest.writeInt(this.coins);
        dest.writeInt(this.status);
        dest.writeInt(this.winning);
    }

    public static final Creator<SignItem> CREATOR = new Creator<SignItem>() {
        @Override
        public SignItem createFromParcel(Parcel in) {
            return new SignItem(in);
        }

        @Override
        public SignItem[] newArray(int size) {
            return new SignItem[size];
        }
    };

    /**
     * Reads in exactly the writeToParcel order; a mismatch, such as reading uid as an int, would
     * misalign each field that follows.
     */
    protected SignItem(Parcel in) {
        this._id = in.readString();
        this.updatedAt = in.readString();
        this.createdAt = in.readString();
        this.uid = in.readLong();
        this.type = in.readInt();
        this.coverimg = in.readString();
        this.desc = in.readString();
        this.coins = in.readInt();
        this.status = in.readInt();
        this.winning = in.readInt();
    }
}

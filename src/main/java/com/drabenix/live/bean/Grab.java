/*
 * Mutable record of one grab result that can be passed between components as a Parcelable. It
 * holds a doll, coin and gem amounts, an expiry, a level, a type and flags. writeToParcel and the
 * Parcel constructor list the fields in the same order; the nested Doll goes through its own
 * Parcelable code, and binding is stored as a byte. combine is neither written nor read, so a Grab
 * rebuilt through CREATOR always has combine null.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Grab implements Parcelable {

    private String _id;
    private String updatedAt;
    private String createdAt;
    private long uid;
    private String user;
    private int count;
    /**
     * Set only through setCombine; it does not survive parceling.
     */
    private Combine combine;
    private String desc;
    private long dollExpiredAt;
    private int exchangeCoins;
    private int coins;
    private int dollLevel;
    private Doll doll;
    private boolean binding;
    private int dollType;
    private int nonSynth;
    private int exchangeGems;
    private int status;

    /**
     * Static accessor returning the same CREATOR instance.
     */
    public static Creator<Grab> getCREATOR() {
        return CREATOR;
    }

    public int getCoins() {
        return coins;
    }

    public Combine getCombine() {
        return combine;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDesc() {
        return desc;
    }

    public Doll getDoll() {
        return doll;
    }

    public long getDollExpiredAt() {
        return dollExpiredAt;
    }

    public int getDollLevel() {
        return dollLevel;
    }

    public int getDollType() {
        return dollType;
    }

    public int getExchangeCoins() {
        return exchangeCoins;
    }

    public int getExchangeGems() {
        return exchangeGems;
    }

    public int getNonSynth() {
        return nonSynth;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUser() {
        return user;
    }

    public String get_id() {
        return _id;
    }

    public boolean isBinding() {
        return binding;
    }


    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCombine(Combine combine) {
        this.combine = combine;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDoll(Doll doll) {
        this.doll = doll;
    }

    public void setDollExpiredAt(long dollExpiredAt) {
        this.dollExpiredAt = dollExpiredAt;
    }

    public void setDollLevel(int dollLevel) {
        this.dollLevel = dollLevel;
    }

    public void setDollType(int dollType) {
        this.dollType = dollType;
    }

    public void setExchangeCoins(int exchangeCoins) {
        this.exchangeCoins = exchangeCoins;
    }

    public void setExchangeGems(int exchangeGems) {
        this.exchangeGems = exchangeGems;
    }

    public void setNonSynth(int nonSynth) {
        this.nonSynth = nonSynth;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here fixes the read order in Grab(Parcel). coins is written last and must
     * also be read last, even though it is declared earlier.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.updatedAt);
        dest.writeString(this.createdAt);
        dest.writeLong(this.uid);
        dest.writeString(this.user);
        dest.writeInt(this.count);
        dest.writeString(this.desc);
        dest.writeLong(this.dollExpiredAt);
        dest.writeInt(this.exchangeCoins);
        dest.writeInt(this.dollLevel);
        // The nested Doll goes through Doll's CREATOR; a null doll survives as null.
        dest.writeParcelable(this.doll, flags);
        // binding is stored as 1 for true and 0 for false.
        dest.writeByte(this.binding ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dollType);
        dest.writeInt(this.nonSynth);
        dest.writeInt(this.exchangeGems);
        dest.writeInt(this.status);
        dest.writeInt(this.coins);
    }

    /**
     * Mirrors writeToParcel: each read consumes the next value of the matching type, so a missing
     * or swapped line misaligns every later field.
     */
    protected Grab(Parcel in) {
        this._id = in.readString();
        this.updatedAt = in.readString();
        this.createdAt = in.readString();
        this.uid = in.readLong();
        this.user = in.readString();
        this.count = in.readInt();
        this.desc = in.readString();
        this.dollExpiredAt = in.readLong();
        this.exchangeCoins = in.readInt();
        this.dollLevel = in.readInt();
        // Doll's class loader lets readParcelable resolve Doll's CREATOR.
        this.doll = in.readParcelable(Doll.class.getClassLoader());
        // Any nonzero byte reads as true.
        this.binding = in.readByte() != 0;
        this.dollType = in.readInt();
        this.nonSynth = in.readInt();
        this.exchangeGems = in.readInt();
        this.status = in.readInt();
        this.coins = in.readInt();
    }

    /**
     * The platform calls this field to rebuild Grab objects. newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<Grab> CREATOR = new Creator<Grab>() {
        @NonNull
        @Override
        public Grab createFromParcel(Parcel source) {
            return new Grab(source);
        }

        @NonNull
        @Override
        public Grab[] newArray(int size) {
            return new Grab[size];
        }
    };
}

/*
 * Models a user account, with profile, balances, counters and dates, and passes it between
 * components as a Parcelable. It has a public no-argument constructor for building instances
 * directly and a protected one that rebuilds an instance from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must keep one field order, and both list the same
 * nineteen fields in the same sequence. Neither of them handles the address field, so a parceled
 * copy has address null.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    private String _id;
    private int uid;
    private String nickname;
    private String avatar;
    private int coins;
    private int score;
    /**
     * consume and gems are doubles and travel with writeDouble and readDouble, so switching either
     * to another type means changing both parcel methods to match.
     */
    private double consume;
    private int vip;
    private int grabCount;
    private String inviteCode;
    private int status;
    private String createdAt;
    private String updatedAt;
    private String mobile;
    private String birthday;
    private double gems;
    /**
     * Typed as Object, so the Parcel methods do not write it and callers must cast whatever value
     * it holds.
     */
    private Object address; //地址
    private int idcard;
    private int age;
    private int position;

    public double getConsume() {
        return consume;
    }

    public int getGrabCount() {
        return grabCount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCoins() {
        return coins;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public int getVip() {
        return vip;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public double getGems() {
        return gems;
    }

    public Object getAddress() {
        return address;
    }

    public int getIdcard() {
        return idcard;
    }

    public int getAge() {
        return age;
    }

    public int getPosition() {
        return position;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGems(double gems) {
        this.gems = gems;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public void setGrabCount(int grabCount) {
        this.grabCount = grabCount;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setIdcard(int idcard) {
        this.idcard = idcard;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static accessor that returns the same CREATOR instance as reading the field directly.
     */
    public static Creator<User> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads the nineteen parceled fields in exactly the writeToParcel order; address is skipped
     * and stays null.
     */
    protected User(Parcel in) {
        this._id = in.readString();
        this.uid = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.coins = in.readInt();
        this.score = in.readInt();
        this.consume = in.readDouble();
        this.vip = in.readInt();
        this.grabCount = in.readInt();
        this.inviteCode = in.readString();
        this.status = in.readInt();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.mobile = in.readString();
        this.birthday = in.readString();
        this.gems = in.readDouble();
        this.idcard = in.readInt();
        this.age = in.readInt();
        this.position = in.readInt();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Leaves every field at its default: null references and zero numbers.
     */
    public User() {

    }

    /**
     * Writes strings, ints and doubles in the order the Parcel constructor reads them. Adding a
     * field means putting its matching read at the same position, because if one read is dropped
     * or moved, each later field takes a value meant for another.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeInt(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.coins);
        dest.writeInt(this.score);
        dest.writeDouble(this.consume);
        dest.writeInt(this.vip);
        dest.writeInt(this.grabCount);
        dest.writeString(this.inviteCode);
        dest.writeInt(this.status);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.mobile);
        dest.writeString(this.birthday);
        dest.writeDouble(this.gems);
        dest.writeInt(this.idcard);
        dest.writeInt(this.age);
        dest.writeInt(this.position);
    }
}

/*
 * Holds one delivery address record and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same fourteen fields in the same order, so
 * the two must change together. CREATOR passes the incoming Parcel to that constructor when the
 * platform rebuilds the object. The public no-argument constructor and the setters let callers
 * build an instance field by field.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    private String _id;
    private String updatedAt;
    private String createdAt;
    private long uid;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String place;
    private String title;
    private String user;
    private int status;
    private boolean isDefault;

    public String getCity() {
        return city;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Joins province, city, district and place with no separator. String concatenation turns a
     * null part into the text "null", so province "P", city "C", district null and place "X" give
     * "PCnullX".
     */
    public String getFull() {
        return province + city + district + place;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public String getProvince() {
        return province;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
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

    public boolean isDefault() {
        return isDefault;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * String fields are wrapped in single quotes, while uid, status and isDefault are printed
     * bare.
     */
    @Override
    public String toString() {
        return "Address{" +
                "_id='" + _id + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", uid=" + uid +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", place='" + place + '\'' +
                ", title='" + title + '\'' +
                ", user='" + user + '\'' +
                ", status=" + status +
                ", isDefault=" + isDefault +
                '}';
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor, which is the only content
     * flag this value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here fixes the read order in Address(Parcel). Adding, removing or reordering
     * a field on one side without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.updatedAt);
        dest.writeString(this.createdAt);
        dest.writeLong(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.place);
        dest.writeString(this.title);
        dest.writeString(this.user);
        dest.writeInt(this.status);
        // The flag is stored as one byte, 1 for true and 0 for false, which matches the != 0 test
        // on read.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every string null, uid and status 0 and isDefault false until setters run.
     */
    public Address() {
    }

    /**
     * Rebuilds an address from a Parcel filled by writeToParcel, reading each field with the
     * matching type in exactly that order.
     */
    protected Address(Parcel in) {
        this._id = in.readString();
        this.updatedAt = in.readString();
        this.createdAt = in.readString();
        this.uid = in.readLong();
        this.name = in.readString();
        this.mobile = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.place = in.readString();
        this.title = in.readString();
        this.user = in.readString();
        this.status = in.readInt();
        // Any nonzero byte counts as true.
        this.isDefault = in.readByte() != 0;
    }

    /**
     * The platform looks up this field by the name CREATOR to unparcel Address objects. newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}

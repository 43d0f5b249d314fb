/*
 * Order holds an order's ids, timestamps, user, channel, fee, currency, status, shipping Address,
 * Logistics and goods list, and can be passed through a Parcel. The Parcel constructor and
 * writeToParcel must handle fields in the same order, including status before fee, which differs
 * from the order the fields are declared in. Address and Logistics are written as nested
 * Parcelables and goods as a typed list rebuilt through Good.CREATOR. purchases and balls are not
 * written to the Parcel, so after unparcelling they are null. getFee turns the float fee into a
 * display string without trailing zeros.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Order implements Parcelable {
    private String _id;
    private String updatedAt;
    private String createdAt;
    private String orderNo;
    private long uid;
    private String user;
    private String appid;
    private String channel;
    private float fee;
    private String currency;
    private int status;
    private Address address;
    private Logistics logistics;
    private ArrayList<Good> goods;

    /**
     * These are untyped lists with only a getter and a setter; the Parcel methods do not carry
     * them.
     */
    private ArrayList<?> purchases;
    private ArrayList<?> balls;

    public Order() {
    }

    /**
     * The sequence of reads mirrors writeToParcel exactly; status is read as an int before fee is
     * read as a float.
     */
    protected Order(Parcel in) {
        _id = in.readString();
        updatedAt = in.readString();
        createdAt = in.readString();
        orderNo = in.readString();
        uid = in.readLong();
        user = in.readString();
        appid = in.readString();
        channel = in.readString();
        status = in.readInt();
        fee = in.readFloat();
        currency = in.readString();
        // Each nested Parcelable is read with its own class's loader so that the right CREATOR can
        // be found.
        address = in.readParcelable(Address.class.getClassLoader());
        logistics = in.readParcelable(Logistics.class.getClassLoader());
        // This rebuilds the list written by writeTypedList, using Good.CREATOR for each element.
        goods = in.createTypedArrayList(Good.CREATOR);
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public Address getAddress() {
        return address;
    }

    public String getAppid() {
        return appid;
    }

    public ArrayList<?> getBalls() {
        return balls;
    }

    public String getChannel() {
        return channel;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the fee as text with trailing zeros dropped, and drops the decimal point too if
     * nothing remains after it. For example, 12.0f gives "12.0", then "12.", then "12"; 12.5f
     * stays "12.5". The index > 0 check makes the trimming apply only when a dot appears after the
     * first character.
     */
    public String getFee() {
        String str = String.valueOf(fee);
        int index = str.indexOf(".");
        if (index > 0) {
            // The first replace strips the zeros at the end of the string; the second removes a
            // dot left dangling at the end.
            return str.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return str;
    }

    public ArrayList<Good> getGoods() {
        return goods;
    }

    public Logistics getLogistics() {
        return logistics;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public ArrayList<?> getPurchases() {
        return purchases;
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

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBalls(ArrayList<?> balls) {
        this.balls = balls;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setGoods(ArrayList<Good> goods) {
        this.goods = goods;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPurchases(ArrayList<?> purchases) {
        this.purchases = purchases;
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
     * Writes in the order the Parcel constructor reads; any field added here must be added there
     * at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
        dest.writeString(orderNo);
        dest.writeLong(uid);
        dest.writeString(user);
        dest.writeString(appid);
        dest.writeString(channel);
        dest.writeInt(status);
        dest.writeFloat(fee);
        dest.writeString(currency);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(logistics, flags);
        // This writes the goods list with element type information omitted, which is why the
        // reader must be given Good.CREATOR.
        dest.writeTypedList(goods);
    }

    public static Creator<Order> getCREATOR() {
        return CREATOR;
    }
}

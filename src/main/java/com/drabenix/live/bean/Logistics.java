/*
 * Logistics holds a carrier company, an integer fee and an odd number, and can be passed through a
 * Parcel. The Parcel constructor is the only constructor, and it reads the fields in the order
 * writeToParcel writes them: company, fee, oddNo.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Logistics implements Parcelable {
    private String company;
    private int fee;
    private String oddNo;

    /**
     * Field order must match writeToParcel; reading fee before company would misread the string
     * and int slots.
     */
    protected Logistics(Parcel in) {
        company = in.readString();
        fee = in.readInt();
        oddNo = in.readString();
    }

    public String getCompany() {
        return company;
    }

    public int getFee() {
        return fee;
    }

    public String getOddNo() {
        return oddNo;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setOddNo(String oddNo) {
        this.oddNo = oddNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company);
        dest.writeInt(fee);
        dest.writeString(oddNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a Logistics through the Parcel constructor when the object is unparcelled, for
     * example as the nested value inside Order.
     */
    public static final Creator<Logistics> CREATOR = new Creator<Logistics>() {
        @Override
        public Logistics createFromParcel(Parcel in) {
            return new Logistics(in);
        }

        @Override
        public Logistics[] newArray(int size) {
            return new Logistics[size];
        }
    };
}

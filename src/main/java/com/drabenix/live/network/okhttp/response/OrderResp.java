/*
 * Holds one order or a list of orders, plus fee and description text and WeChat and Alipay trade
 * fields, and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same eight fields in the same order, so adding or moving a
 * field means changing both. Only these fields are parceled; inherited BaseResp state is not
 * written and comes back in its no-argument form. getReadOrders and getSentOrders each build a
 * fresh filtered list from orders.
 */
package com.drabenix.live.network.okhttp.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.drabenix.live.bean.Order;
import com.drabenix.live.network.okhttp.BaseResp;

import java.util.ArrayList;

public class OrderResp extends BaseResp implements Parcelable {

    private Order order;

    private ArrayList<Order> orders;
    private String orderDesc;          // 申请文字
    private String orderFeeDesc;       // 运费描述文字
    private String lipstickFeeDesc;    // 赠送口红描述文字

    private String wx_trade_type;
    private String wx_trade_title;
    private String ali_trade_type;


    /**
     * Reads in exactly the order writeToParcel writes: order, orders, then six strings; any
     * mismatch shifts every later field.
     */
    protected OrderResp(Parcel in) {
        order = in.readParcelable(Order.class.getClassLoader());
        // Pairs with writeTypedList and uses Order.CREATOR to rebuild each element.
        orders = in.createTypedArrayList(Order.CREATOR);
        orderDesc = in.readString();
        orderFeeDesc = in.readString();
        lipstickFeeDesc = in.readString();
        wx_trade_type = in.readString();
        wx_trade_title = in.readString();
        ali_trade_type = in.readString();
    }

    /**
     * Used by the Parcelable machinery to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<OrderResp> CREATOR = new Creator<OrderResp>() {
        @Override
        public OrderResp createFromParcel(Parcel in) {
            return new OrderResp(in);
        }

        @Override
        public OrderResp[] newArray(int size) {
            return new OrderResp[size];
        }
    };

    public static Creator<OrderResp> getCREATOR() {
        return CREATOR;
    }

    public String getAli_trade_type() {
        return ali_trade_type;
    }

    public String getLipstickFeeDesc() {
        return lipstickFeeDesc;
    }

    public Order getOrder() {
        return order;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderFeeDesc() {
        return orderFeeDesc;
    }

    public ArrayList<Order> getOrders() {
        return orders;
    }

    /**
     * Expects orders to be non-null, and returns a new list of items whose status is 2; for
     * statuses [1, 2, 3, 2] it returns two orders.
     */
    public ArrayList<Order> getReadOrders() {
        ArrayList<Order> read = new ArrayList<>();
        for(Order item : orders) {
            if(item.getStatus() == 2) {
                read.add(item);
            }
        }
        return read;
    }

    /**
     * Same filtering with status 3; for statuses [1, 2, 3, 2] it returns one order, and orders
     * with any other status appear in neither list.
     */
    public ArrayList<Order> getSentOrders() {
        ArrayList<Order> read = new ArrayList<>();
        for(Order item : orders) {
            if(item.getStatus() == 3) {
                read.add(item);
            }
        }
        return read;
    }

    public String getWx_trade_title() {
        return wx_trade_title;
    }

    public String getWx_trade_type() {
        return wx_trade_type;
    }

    public void setAli_trade_type(String ali_trade_type) {
        this.ali_trade_type = ali_trade_type;
    }

    public void setLipstickFeeDesc(String lipstickFeeDesc) {
        this.lipstickFeeDesc = lipstickFeeDesc;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderFeeDesc(String orderFeeDesc) {
        this.orderFeeDesc = orderFeeDesc;
    }

    public void setOrders(ArrayList<Order> orders) {
        this.orders = orders;
    }

    public void setWx_trade_title(String wx_trade_title) {
        this.wx_trade_title = wx_trade_title;
    }

    public void setWx_trade_type(String wx_trade_type) {
        this.wx_trade_type = wx_trade_type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(order, flags);
        dest.writeTypedList(orders);
        dest.writeString(orderDesc);
        dest.writeString(orderFeeDesc);
        dest.writeString(lipstickFeeDesc);
        dest.writeString(wx_trade_type);
        dest.writeString(wx_trade_title);
        dest.writeString(ali_trade_type);
    }
}

/*
 * Room describes a room: its id, name, websocket address, resolution, pricing and status counters,
 * a Doll, a Game, an Occupy and the RtmpTop and Rtmp streams. It can be sent through a Parcel. It
 * also extends BaseObservable so that data-bound views refresh when isSub changes through
 * setIsSub. The Parcel constructor and writeToParcel must handle the fields in identical order.
 * The users list is not parcelled, so it comes back null. getResolution parses the stored "WxH"
 * string into two ints.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;


public class Room extends BaseObservable implements Parcelable {
    private String _id, name, websocket, shadowimg, resolution;
    private long uid, toptime;
    /**
     * These are all plain ints copied through the Parcel; only isSub has change notification.
     */
    private int price, vip, jp, maintained, status, usercount, subtype, type, group_idle, group_total, isSub;
    private double gems;
    private Doll doll;
    private ArrayList<User> users;
    private Game game;
    private Occupy occupy;
    private RtmpTop rtmpTop;
    private Rtmp rtmp;

    /**
     * Reads fields in exactly the order writeToParcel writes them, with nested Parcelables
     * interleaved. Inserting a field in one method without the other misaligns every field after
     * it.
     */
    protected Room(Parcel in) {
        _id = in.readString();
        uid = in.readLong();
        name = in.readString();
        websocket = in.readString();
        resolution = in.readString();
        price = in.readInt();
        vip = in.readInt();
        // Each nested object is read with its own class loader so that its CREATOR can be found.
        doll = in.readParcelable(Doll.class.getClassLoader());
        toptime = in.readLong();
        shadowimg = in.readString();
        jp = in.readInt();
        gems = in.readDouble();
        maintained = in.readInt();
        status = in.readInt();
        usercount = in.readInt();
        game = in.readParcelable(Game.class.getClassLoader());
        occupy = in.readParcelable(Occupy.class.getClassLoader());
        rtmpTop = in.readParcelable(RtmpTop.class.getClassLoader());
        rtmp = in.readParcelable(Rtmp.class.getClassLoader());
        subtype = in.readInt();
        type = in.readInt();
        group_idle = in.readInt();
        group_total = in.readInt();
        isSub = in.readInt();
    }

    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    public static Creator<Room> getCREATOR() {
        return CREATOR;
    }

    public Doll getDoll() {
        return doll;
    }

    public Game getGame() {
        return game;
    }

    public double getGems() {
        return gems;
    }

    public int getGroup_idle() {
        return group_idle;
    }

    public int getGroup_total() {
        return group_total;
    }

    /**
     * Marks isSub as a bindable property; setIsSub must notify with the matching generated id for
     * bound views to refresh.
     */
    @Bindable
    public int getIsSub() {
        return isSub;
    }

    public int getJp() {
        return jp;
    }

    public int getMaintained() {
        return maintained;
    }

    public String getName() {
        return name;
    }

    public Occupy getOccupy() {
        return occupy;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Splits the resolution on "x" and returns {width, height}. For example, "1280x720" gives
     * {1280, 720}. An empty or null string returns null, and so does any string that fails
     * parsing, such as "1280" with no second part or "axb", because the exception is caught.
     */
    public int[] getResolution() {
        if (TextUtils.isEmpty(resolution)) return null;
        try {
            String[] res = resolution.split("x");
            return new int[]{Integer.parseInt(res[0]), Integer.parseInt(res[1])};
        } catch (Exception e) {
            return null;
        }
    }

    public Rtmp getRtmp() {
        return rtmp;
    }

    public RtmpTop getRtmpTop() {
        return rtmpTop;
    }

    public String getShadowimg() {
        return shadowimg;
    }

    public int getStatus() {
        return status;
    }

    public int getSubtype() {
        return subtype;
    }

    public long getToptime() {
        return toptime;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public int getUsercount() {
        return usercount;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public int getVip() {
        return vip;
    }

    public String getWebsocket() {
        return websocket;
    }

    public String get_id() {
        return _id;
    }

    /**
     * This updates isSub and tells data-binding observers to re-read getIsSub.
     */
    public void setIsSub(int isSub) {
        this.isSub = isSub;
        // generated binding id of the isSub property
        notifyPropertyChanged(10);
    }

    public void setRtmpTop(RtmpTop rtmpTop) {
        this.rtmpTop = rtmpTop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay aligned with the Parcel constructor: _id, uid, name, websocket,
     * resolution, the ints and nested objects in turn, and finally isSub.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeLong(uid);
        dest.writeString(name);
        dest.writeString(websocket);
        dest.writeString(resolution);
        dest.writeInt(price);
        dest.writeInt(vip);
        dest.writeParcelable(doll, flags);
        dest.writeLong(toptime);
        dest.writeString(shadowimg);
        dest.writeInt(jp);
        dest.writeDouble(gems);
        dest.writeInt(maintained);
        dest.writeInt(status);
        dest.writeInt(usercount);
        dest.writeParcelable(game, flags);
        dest.writeParcelable(occupy, flags);
        dest.writeParcelable(rtmpTop, flags);
        dest.writeParcelable(rtmp, flags);
        dest.writeInt(subtype);
        dest.writeInt(type);
        dest.writeInt(group_idle);
        dest.writeInt(group_total);
        dest.writeInt(isSub);
    }
}

/*
 * Parcelable form of a room's game, holding an id, a numeric type and a name. Instances are built
 * only from a Parcel through CREATOR, and no getters expose the fields.
 */
package com.drabenix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** The game a room runs, as the server sends it in Room.game: {_id, type, name}. */
public class Game implements Parcelable {
    private String _id, name;
    private int type;

    /**
     * Reads _id, type and name in the same order that writeToParcel writes them.
     */
    protected Game(Parcel in) {
        _id = in.readString();
        type = in.readInt();
        name = in.readString();
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeInt(type);
        dest.writeString(name);
    }
}

/*
 * Carries one message entry, with a count, a title, body text, a creation time as both a string
 * and a long, and an int type, and flattens it into an Android Parcel. The Parcel constructor
 * reads the six fields in the same order writeToParcel writes them.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgItem implements Parcelable {

    public int num;
    public String title;
    public String content;
    public String create_time;
    /**
     * time is a long written with writeLong. It is separate from the create_time string, and this
     * class never relates the two.
     */
    public long time;
    public int type;


    public MsgItem() {

    }

    protected MsgItem(Parcel in) {
        this.num = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.create_time = in.readString();
        this.time = in.readLong();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.num);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.create_time);
        parcel.writeLong(this.time);
        parcel.writeInt(this.type);
    }

    public static final Creator<MsgItem> CREATOR = new Creator<MsgItem>() {
        @Override
        public MsgItem createFromParcel(Parcel in) {
            return new MsgItem(in);
        }

        @Override
        public MsgItem[] newArray(int size) {
            return new MsgItem[size];
        }
    };
}

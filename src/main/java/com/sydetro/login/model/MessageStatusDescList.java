/*
 * Wraps a count and a list of MessageStatusDesc entries so the whole set can move across a Parcel
 * as one value. count is stored apart from the list, and nothing here keeps it equal to
 * list.size().
 */
package com.sydetro.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessageStatusDescList implements Parcelable {
    public int count = 0;
    public ArrayList<MessageStatusDesc> list = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    public MessageStatusDescList() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        // Each entry is written with its own writeToParcel, so this list's parcel layout depends
        // on MessageStatusDesc keeping its order.
        dest.writeTypedList(list);
    }

    public MessageStatusDescList(Parcel parcel) {
        this.count = parcel.readInt();
        // If a null list was written, createTypedArrayList returns null and replaces the empty
        // default, so readers of list must allow for null.
        this.list = parcel.createTypedArrayList(MessageStatusDesc.CREATOR);
    }

    public static final Parcelable.Creator<MessageStatusDescList> CREATOR = new Parcelable.Creator<MessageStatusDescList>() {
        public MessageStatusDescList createFromParcel(Parcel source) {
            return new MessageStatusDescList(source);
        }

        public MessageStatusDescList[] newArray(int size) {
            return new MessageStatusDescList[size];
        }
    };
}

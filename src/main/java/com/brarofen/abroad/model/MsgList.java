/*
 * Wraps a list of MsgItem entries plus an int count so they can pass through an Android Parcel,
 * writing the list first and the count after it.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MsgList implements Parcelable {

    /**
     * Written with writeTypedList, so a null list comes back null. The count field is kept
     * separately and is not derived from list.size().
     */
    public ArrayList<MsgItem> list;
    public int count;


    public MsgList() {

    }

    protected MsgList(Parcel in) {
        list = in.createTypedArrayList(MsgItem.CREATOR);
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(list);
        parcel.writeInt(count);
    }

    public static final Creator<MsgList> CREATOR = new Creator<MsgList>() {
        @Override
        public MsgList createFromParcel(Parcel in) {
            return new MsgList(in);
        }

        @Override
        public MsgList[] newArray(int size) {
            return new MsgList[size];
        }
    };
}

/*
 * One page of ReplyItem entries plus an int next_data, parcelled with the list first and the int
 * after it.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReplyList implements Parcelable {

    public ArrayList<ReplyItem> list;
    public int next_data;

    public ReplyList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.next_data);
    }

    protected ReplyList(Parcel in) {
        // ReplyItem.CREATOR rebuilds each entry; a null list written as -1 comes back as null, not
        // as an empty list.
        this.list = in.createTypedArrayList(ReplyItem.CREATOR);
        this.next_data = in.readInt();
    }

    public static final Creator<ReplyList> CREATOR = new Creator<ReplyList>() {
        @Override
        public ReplyList createFromParcel(Parcel source) {
            return new ReplyList(source);
        }

        @Override
        public ReplyList[] newArray(int size) {
            return new ReplyList[size];
        }
    };
}

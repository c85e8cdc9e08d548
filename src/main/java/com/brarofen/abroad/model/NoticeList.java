/*
 * Holds one page of notices: a total, page number, page size, unread count, a next_data value and
 * the NoticeItem list. The five ints are parceled before the list.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NoticeList implements Parcelable {

    public int count = 0;
    public int page = 0;
    public int pagesize;
    public int unread_num = 0;
    public int next_data = 0;
    /**
     * Starts as an empty ArrayList for beans made with the no-arg constructor. The Parcel
     * constructor replaces it, though, so a list written as null comes back null.
     */
    public List<NoticeItem> list = new ArrayList<>();

    public NoticeList() {

    }

    public NoticeList(Parcel in) {
        count = in.readInt();
        page = in.readInt();
        pagesize = in.readInt();
        unread_num = in.readInt();
        next_data = in.readInt();
        list = in.createTypedArrayList(NoticeItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        parcel.writeInt(this.page);
        parcel.writeInt(this.pagesize);
        parcel.writeInt(this.unread_num);
        parcel.writeInt(this.next_data);
        parcel.writeTypedList(this.list);
    }

    public static final Creator<NoticeList> CREATOR = new Creator<NoticeList>() {
        @Override
        public NoticeList createFromParcel(Parcel in) {
            return new NoticeList(in);
        }

        @Override
        public NoticeList[] newArray(int size) {
            return new NoticeList[size];
        }
    };
}

/*
 * Groups feedback entries under one time string. The entries are parceled first as a typed list
 * and the time string after them.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 问题反馈 列表每年分组
 */
public class QuesFeedBackYearItem implements Parcelable {

    public ArrayList<QuesFeedBackItem> list;
    /**
     * Holds the group's time label as plain text; this class does no date parsing.
     */
    public String time;

    /**
     * Reads the list before time because writeToParcel writes them in that order, so the string
     * comes second here.
     */
    public QuesFeedBackYearItem(Parcel source) {
        list = source.createTypedArrayList(QuesFeedBackItem.CREATOR);
        time = source.readString();
    }

    public static final Creator<QuesFeedBackYearItem> CREATOR = new Creator<QuesFeedBackYearItem>() {
        @Override
        public QuesFeedBackYearItem createFromParcel(Parcel source) {
            return new QuesFeedBackYearItem(source);
        }

        @Override
        public QuesFeedBackYearItem[] newArray(int size) {
            return new QuesFeedBackYearItem[size];
        }
    };

    public QuesFeedBackYearItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeString(this.time);
    }

}

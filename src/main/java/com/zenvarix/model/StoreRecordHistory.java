/*
 * Groups StoreRecord entries under one creation time and count, and moves the time, count and
 * typed list through a Parcel in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreRecordHistory implements Parcelable {
    public String create_time;
    public String num;
    /**
     * Starts as an empty list for new instances; the Parcel constructor replaces it with the list
     * it reads.
     */
    public ArrayList<StoreRecord> record_list = new ArrayList<>();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(create_time);
        dest.writeString(num);
        // writeTypedList writes only each record's own fields, so the reader must use
        // StoreRecord.CREATOR; a null list becomes a negative count, createTypedArrayList then
        // returns null, and record_list loses its empty default.
        dest.writeTypedList(record_list);
    }

    public StoreRecordHistory() {
    }

    protected StoreRecordHistory(Parcel in) {
        this.create_time = in.readString();
        this.num = in.readString();
        this.record_list = in.createTypedArrayList(StoreRecord.CREATOR);
    }

    public static final Creator<StoreRecordHistory> CREATOR = new Creator<StoreRecordHistory>() {
        @Override
        public StoreRecordHistory createFromParcel(Parcel source) {
            return new StoreRecordHistory(source);
        }

        @Override
        public StoreRecordHistory[] newArray(int size) {
            return new StoreRecordHistory[size];
        }
    };
}

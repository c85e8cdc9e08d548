/*
 * Wraps a list of ReportTimeItem entries with a total count and moves both through a Parcel, list
 * first and then total, in the same order on write and read.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReportListData implements Parcelable {
    public ArrayList<ReportTimeItem> list;
    /**
     * Travels as its own int, independent of list.size(), and reads back as 0 if it was never set
     * before writing.
     */
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    public ReportListData() {
    }

    protected ReportListData(Parcel in) {
        this.list = in.createTypedArrayList(ReportTimeItem.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<ReportListData> CREATOR = new Parcelable.Creator<ReportListData>() {
        @Override
        public ReportListData createFromParcel(Parcel source) {
            return new ReportListData(source);
        }

        @Override
        public ReportListData[] newArray(int size) {
            return new ReportListData[size];
        }
    };
}

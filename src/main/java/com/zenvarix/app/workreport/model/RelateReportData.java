/*
 * Holds a titled and counted set of ReportItem records and moves it through a Parcel in the order
 * list, title, total. The Parcel constructor reads the fields back in that same order, so a new
 * field must go at the same position in both.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RelateReportData implements Parcelable {
    public ArrayList<ReportItem> list;
    public String title;
    /**
     * Travels as its own int rather than being recomputed from list.size() on either side, so the
     * two values can differ.
     */
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeString(this.title);
        dest.writeInt(this.total);
    }

    public RelateReportData() {
    }

    protected RelateReportData(Parcel in) {
        this.list = in.createTypedArrayList(ReportItem.CREATOR);
        this.title = in.readString();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<RelateReportData> CREATOR = new Parcelable.Creator<RelateReportData>() {
        @Override
        public RelateReportData createFromParcel(Parcel source) {
            return new RelateReportData(source);
        }

        @Override
        public RelateReportData[] newArray(int size) {
            return new RelateReportData[size];
        }
    };
}

/*
 * Holds one time-grouped report entry and moves it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, and that order
 * puts submitlist last, after the boolean, rather than in declaration order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReportTimeItem implements Parcelable {
    public String title;
    public String unSubmitUser;
    public int unSubmitNum;
    public ArrayList<ReportItem> submitlist;
    public String reportBegTime;
    public boolean showUnSubmit;

    public ReportTimeItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.unSubmitUser);
        dest.writeInt(this.unSubmitNum);
        dest.writeString(this.reportBegTime);
        // The boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.showUnSubmit ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.submitlist);
    }

    protected ReportTimeItem(Parcel in) {
        this.title = in.readString();
        this.unSubmitUser = in.readString();
        this.unSubmitNum = in.readInt();
        this.reportBegTime = in.readString();
        this.showUnSubmit = in.readByte() != 0;
        // Reads the list written by writeTypedList and builds each element through
        // ReportItem.CREATOR, so ReportItem's own read and write order must match too.
        this.submitlist = in.createTypedArrayList(ReportItem.CREATOR);
    }

    public static final Parcelable.Creator<ReportTimeItem> CREATOR = new Parcelable.Creator<ReportTimeItem>() {
        @Override
        public ReportTimeItem createFromParcel(Parcel source) {
            return new ReportTimeItem(source);
        }

        @Override
        public ReportTimeItem[] newArray(int size) {
            return new ReportTimeItem[size];
        }
    };
}

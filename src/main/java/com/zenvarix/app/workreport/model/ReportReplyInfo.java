/*
 * Bundles a set of ReportReplyItem comments with a total and sends them through a Parcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReportReplyInfo implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<ReportReplyItem> list;
    public int total;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // total goes first, the reverse of the field declarations. The Parcel constructor reads
        // total and then the list, so any change to this order must be made in both places
        // together.
        dest.writeInt(this.total);
        dest.writeTypedList(this.list);
    }

    public ReportReplyInfo() {
    }

    protected ReportReplyInfo(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(ReportReplyItem.CREATOR);
    }

    public static final Parcelable.Creator<ReportReplyInfo> CREATOR = new Parcelable.Creator<ReportReplyInfo>() {
        @Override
        public ReportReplyInfo createFromParcel(Parcel source) {
            return new ReportReplyInfo(source);
        }

        @Override
        public ReportReplyInfo[] newArray(int size) {
            return new ReportReplyInfo[size];
        }
    };
}

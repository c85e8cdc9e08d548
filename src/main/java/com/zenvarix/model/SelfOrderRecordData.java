/*
 * Pairs a list of SelfRecordItemInfo records with an int order status and parcels the list before
 * the status.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelfOrderRecordData implements Parcelable {


    public ArrayList<SelfRecordItemInfo> recordList;
    public int orderStatus;

    public SelfOrderRecordData(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.recordList);
        dest.writeInt(this.orderStatus);
    }

    protected SelfOrderRecordData(Parcel in) {
        // SelfRecordItemInfo.CREATOR rebuilds each record, and a null list comes back as null;
        // orderStatus must be read after the list because it was written after it.
        this.recordList = in.createTypedArrayList(SelfRecordItemInfo.CREATOR);
        this.orderStatus = in.readInt();
    }

    public static final Creator<SelfOrderRecordData> CREATOR = new Creator<SelfOrderRecordData>() {
        @Override
        public SelfOrderRecordData createFromParcel(Parcel source) {
            return new SelfOrderRecordData(source);
        }

        @Override
        public SelfOrderRecordData[] newArray(int size) {
            return new SelfOrderRecordData[size];
        }
    };
}

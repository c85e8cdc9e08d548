/*
 * Wraps a list of BusinessCrmInfo entries with a total count, for Parcel transport and for the
 * fastjson sample built in BusinessCrmInfo.generateTestData.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusinessCrmData implements Parcelable {

    /**
     * Sent with writeTypedList, which stores no class names, so the reader rebuilds the list with
     * BusinessCrmInfo.CREATOR. A null list is written as length -1 and comes back null, not empty.
     */
    public ArrayList<BusinessCrmInfo> list;
    /**
     * Set on its own; nothing in this class keeps it equal to list.size().
     */
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(BusinessCrmInfo.CREATOR);
        this.total = source.readInt();
    }

    public BusinessCrmData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected BusinessCrmData(Parcel in) {
        this.list = in.createTypedArrayList(BusinessCrmInfo.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<BusinessCrmData> CREATOR = new Parcelable.Creator<BusinessCrmData>() {
        @Override
        public BusinessCrmData createFromParcel(Parcel source) {
            return new BusinessCrmData(source);
        }

        @Override
        public BusinessCrmData[] newArray(int size) {
            return new BusinessCrmData[size];
        }
    };
}

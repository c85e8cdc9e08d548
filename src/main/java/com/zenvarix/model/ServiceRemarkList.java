/*
 * Carries a remark count and a list of ServiceRemarkItem through a Parcel. The count is stored on
 * its own and is not derived from or checked against the list size.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ServiceRemarkList implements Parcelable{
    public int remarkCount;
    public ArrayList<ServiceRemarkItem> remarkList;


    @Override
    public int describeContents() {
        return 0;
    }

    public ServiceRemarkList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.remarkCount);
        // writeTypedList writes the element count and then each item's own fields without class
        // names, so the reader must rebuild them with ServiceRemarkItem.CREATOR; a null list is
        // written as a negative count and createTypedArrayList returns null for it.
        dest.writeTypedList(this.remarkList);
    }

    public ServiceRemarkList(Parcel in) {
        this.remarkCount = in.readInt();
        this.remarkList = in.createTypedArrayList(ServiceRemarkItem.CREATOR);
    }

    public static final Parcelable.Creator<ServiceRemarkList> CREATOR = new Parcelable.Creator<ServiceRemarkList>() {
        @Override
        public ServiceRemarkList createFromParcel(Parcel source) {
            return new ServiceRemarkList(source);
        }

        @Override
        public ServiceRemarkList[] newArray(int size) {
            return new ServiceRemarkList[size];
        }
    };
}

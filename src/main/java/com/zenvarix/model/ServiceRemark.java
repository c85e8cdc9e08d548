/*
 * Pairs a count with a single ServiceRemarkItem and moves both through a Parcel, count first and
 * then the item as a nested Parcelable.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceRemark implements Parcelable {
    public int count;
    public ServiceRemarkItem list;


    @Override
    public int describeContents() {
        return 0;
    }

    public ServiceRemark() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeParcelable stores the item's class name ahead of its fields, so a null item goes
        // out as a null marker and comes back as null; the reader passes ServiceRemarkItem's class
        // loader to resolve that name.
        dest.writeParcelable(this.list, flags);
    }

    public ServiceRemark(Parcel in) {
        this.count = in.readInt();
        this.list = in.readParcelable(ServiceRemarkItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ServiceRemark> CREATOR = new Parcelable.Creator<ServiceRemark>() {
        @Override
        public ServiceRemark createFromParcel(Parcel source) {
            return new ServiceRemark(source);
        }

        @Override
        public ServiceRemark[] newArray(int size) {
            return new ServiceRemark[size];
        }
    };
}

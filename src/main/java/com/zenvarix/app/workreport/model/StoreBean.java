/*
 * Pairs a store name with a tax number and carries the two strings through a Parcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreBean implements Parcelable {

    public String storeName;
    public String taxNo;

    public StoreBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Store name goes first and tax number second, and the Parcel constructor reads them in
        // the same order. Because both are strings, reversing the order on one side would swap
        // them without any error.
        dest.writeString(this.storeName);
        dest.writeString(this.taxNo);
    }

    protected StoreBean(Parcel in) {
        this.storeName = in.readString();
        this.taxNo = in.readString();
    }

    public static final Parcelable.Creator<StoreBean> CREATOR = new Parcelable.Creator<StoreBean>() {
        @Override
        public StoreBean createFromParcel(Parcel source) {
            return new StoreBean(source);
        }

        @Override
        public StoreBean[] newArray(int size) {
            return new StoreBean[size];
        }
    };
}

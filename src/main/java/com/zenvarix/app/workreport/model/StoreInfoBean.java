/*
 * Describes one store entry by its name, distance, customer name and address, and moves it through
 * a Parcel. readFromParcel and the Parcel constructor both read these four strings in the order
 * writeToParcel writes them.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreInfoBean implements Parcelable {

    public String storeName;
    /**
     * Kept as a String, so the distance travels exactly as it was given, with no parsing or unit
     * handling in this class.
     */
    public String storeDistance;
    public String customerName;
    public String address;
    public String searchKey;

    public StoreInfoBean() {

    }

    /**
     * Overwrites the four parceled fields of this instance in place, which lets a caller reuse an
     * object instead of going through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.storeName = source.readString();
        this.storeDistance = source.readString();
        this.customerName = source.readString();
        this.address = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeName);
        dest.writeString(this.storeDistance);
        dest.writeString(this.customerName);
        dest.writeString(this.address);
    }

    protected StoreInfoBean(Parcel in) {
        this.storeName = in.readString();
        this.storeDistance = in.readString();
        this.customerName = in.readString();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<StoreInfoBean> CREATOR = new Parcelable.Creator<StoreInfoBean>() {
        @Override
        public StoreInfoBean createFromParcel(Parcel source) {
            return new StoreInfoBean(source);
        }

        @Override
        public StoreInfoBean[] newArray(int size) {
            return new StoreInfoBean[size];
        }
    };
}

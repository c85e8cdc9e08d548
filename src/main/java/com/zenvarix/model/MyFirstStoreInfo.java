/*
 * Holds four store contact strings and passes them as a Parcelable, written and read in one fixed
 * order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyFirstStoreInfo implements Parcelable {

    public String shop_name;
    public String contact_name;
    public String contact_mobile;
    public String shop_address;

    public MyFirstStoreInfo() {
    }

    /**
     * Reads shop_name, contact_name, contact_mobile, shop_address in writeToParcel's order. All
     * four are strings, so swapping two on one side would silently exchange their values.
     */
    protected MyFirstStoreInfo(Parcel in) {
        shop_name = in.readString();
        contact_name = in.readString();
        contact_mobile = in.readString();
        shop_address = in.readString();
    }

    public static final Creator<MyFirstStoreInfo> CREATOR = new Creator<MyFirstStoreInfo>() {
        @Override
        public MyFirstStoreInfo createFromParcel(Parcel in) {
            return new MyFirstStoreInfo(in);
        }

        @Override
        public MyFirstStoreInfo[] newArray(int size) {
            return new MyFirstStoreInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_name);
        dest.writeString(contact_name);
        dest.writeString(contact_mobile);
        dest.writeString(shop_address);
    }
}

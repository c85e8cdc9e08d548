/*
 * Wraps a list of FirstShopInfo entries so the list travels as one Parcel. writeTypedList stores a
 * count followed by each entry, and createTypedArrayList reads them back through
 * FirstShopInfo.CREATOR. A null list is written as a marker and comes back as null, not as an
 * empty list.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FirstShopData implements Parcelable {
    public ArrayList<FirstShopInfo> list;

    public FirstShopData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces list with a newly built one rather than merging into any entries already present.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(FirstShopInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    protected FirstShopData(Parcel in) {
        this.list = in.createTypedArrayList(FirstShopInfo.CREATOR);
    }

    public static final Creator<FirstShopData> CREATOR = new Creator<FirstShopData>() {
        @Override
        public FirstShopData createFromParcel(Parcel source) {
            return new FirstShopData(source);
        }

        @Override
        public FirstShopData[] newArray(int size) {
            return new FirstShopData[size];
        }
    };
}

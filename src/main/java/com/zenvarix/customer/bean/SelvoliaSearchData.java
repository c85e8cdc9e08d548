/*
 * Wraps one ArrayList of StockMaterialItem for a Parcel; it is written as a typed list and read
 * back through StockMaterialItem.CREATOR.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelvoliaSearchData implements Parcelable {

    public ArrayList<StockMaterialItem> searchData;

    public SelvoliaSearchData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does the same read as the Parcel constructor but on an existing object, replacing searchData
     * with a new list; it must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.searchData = source.createTypedArrayList(StockMaterialItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.searchData);
    }

    protected SelvoliaSearchData(Parcel in) {
        this.searchData = in.createTypedArrayList(StockMaterialItem.CREATOR);
    }

    public static final Parcelable.Creator<SelvoliaSearchData> CREATOR = new Parcelable.Creator<SelvoliaSearchData>() {
        @Override
        public SelvoliaSearchData createFromParcel(Parcel source) {
            return new SelvoliaSearchData(source);
        }

        @Override
        public SelvoliaSearchData[] newArray(int size) {
            return new SelvoliaSearchData[size];
        }
    };
}

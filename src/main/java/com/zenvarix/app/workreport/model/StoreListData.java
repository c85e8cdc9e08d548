/*
 * Wraps a list of StoreInfoBean entries together with an int total and moves both through a
 * Parcel, list first and total second.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreListData implements Parcelable {
    public ArrayList<StoreInfoBean> list;
    /**
     * Stored and parceled separately from list, so it can differ from list.size(); nothing in this
     * class ties the two together.
     */
    public int total;

    public StoreListData() {

    }

    public void readFromParcel(Parcel source) {
        // Performs the same reads as the Parcel constructor, but into an existing instance, and in
        // the order writeToParcel uses.
        this.list = source.createTypedArrayList(StoreInfoBean.CREATOR);
        this.total = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected StoreListData(Parcel in) {
        this.list = in.createTypedArrayList(StoreInfoBean.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<StoreListData> CREATOR = new Parcelable.Creator<StoreListData>() {
        @Override
        public StoreListData createFromParcel(Parcel source) {
            return new StoreListData(source);
        }

        @Override
        public StoreListData[] newArray(int size) {
            return new StoreListData[size];
        }
    };
}

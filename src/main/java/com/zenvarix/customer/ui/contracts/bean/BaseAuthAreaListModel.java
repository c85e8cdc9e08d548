/*
 * Parcels a list of AddressInfo entries as a single object, writing it with writeTypedList and
 * rebuilding it with AddressInfo.CREATOR in both the Parcel constructor and readFromParcel.
 */
package com.zenvarix.customer.ui.contracts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.common.Address.AddressInfo;

import java.util.List;

public class BaseAuthAreaListModel implements Parcelable{

    public List<AddressInfo> list;

    /**
     * Replaces the current list with a fresh one, so it must read from the point in the parcel
     * where this object's writeToParcel output begins.
     */
    public void readFromParcel(Parcel source) {
        list = source.createTypedArrayList(AddressInfo.CREATOR);
    }

    public BaseAuthAreaListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    protected BaseAuthAreaListModel(Parcel in) {
        this.list = in.createTypedArrayList(AddressInfo.CREATOR);
    }

    public static final Creator<BaseAuthAreaListModel> CREATOR = new Creator<BaseAuthAreaListModel>() {
        @Override
        public BaseAuthAreaListModel createFromParcel(Parcel source) {
            return new BaseAuthAreaListModel(source);
        }

        @Override
        public BaseAuthAreaListModel[] newArray(int size) {
            return new BaseAuthAreaListModel[size];
        }
    };
}

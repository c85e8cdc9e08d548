/*
 * Wraps one ArrayList of StockMaterialItem so it can be passed in a Parcel.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelvoliaSkuDataModel implements Parcelable {
    public ArrayList<StockMaterialItem> skuModels;

    public SelvoliaSkuDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList leaves out element class names, so the constructor must read with
        // StockMaterialItem.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.skuModels);
    }

    protected SelvoliaSkuDataModel(Parcel in) {
        this.skuModels = in.createTypedArrayList(StockMaterialItem.CREATOR);
    }

    public static final Parcelable.Creator<SelvoliaSkuDataModel> CREATOR = new Parcelable.Creator<SelvoliaSkuDataModel>() {
        @Override
        public SelvoliaSkuDataModel createFromParcel(Parcel source) {
            return new SelvoliaSkuDataModel(source);
        }

        @Override
        public SelvoliaSkuDataModel[] newArray(int size) {
            return new SelvoliaSkuDataModel[size];
        }
    };
}

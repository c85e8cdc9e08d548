/*
 * Carries a SelvoliaSkuDataModel and a count through a Parcel, model first and count second, with
 * a constructor for new objects and readFromParcel for refilling an existing one.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * sku 维度
 */
public class SelvoliaSkuData implements Parcelable {

    public SelvoliaSkuDataModel dataModel;
    public int count;

    public SelvoliaSkuData() {
    }


    /**
     * Uses the same order as the Parcel constructor; both must change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.dataModel = source.readParcelable(SelvoliaSkuDataModel.class.getClassLoader());
        this.count = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The model is written with its class name, which readParcelable resolves through
        // SelvoliaSkuDataModel's class loader; a null model stays null.
        dest.writeParcelable(this.dataModel, flags);
        dest.writeInt(this.count);
    }

    protected SelvoliaSkuData(Parcel in) {
        this.dataModel = in.readParcelable(SelvoliaSkuDataModel.class.getClassLoader());
        this.count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SelvoliaSkuData> CREATOR = new Parcelable.Creator<SelvoliaSkuData>() {
        @Override
        public SelvoliaSkuData createFromParcel(Parcel source) {
            return new SelvoliaSkuData(source);
        }

        @Override
        public SelvoliaSkuData[] newArray(int size) {
            return new SelvoliaSkuData[size];
        }
    };
}

/*
 * Bundles a SkuDetailDataModel with offline and online quantities, both kept as strings. The
 * nested model goes into the Parcel first, then the offline quantity, then the online one. The
 * protected constructor reads in that same order and passes the model class's loader, so
 * readParcelable can resolve the class name that writeParcelable stored.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuDetailData implements Parcelable {
    public SkuDetailDataModel dataModel;
    public String offlineQuantity;
    public String onlineQuantity;

    public SkuDetailData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed through unchanged, so the nested model is written in the same write
        // context.
        dest.writeParcelable(this.dataModel, flags);
        dest.writeString(this.offlineQuantity);
        dest.writeString(this.onlineQuantity);
    }

    protected SkuDetailData(Parcel in) {
        this.dataModel = in.readParcelable(SkuDetailDataModel.class.getClassLoader());
        this.offlineQuantity = in.readString();
        this.onlineQuantity = in.readString();
    }

    public static final Creator<SkuDetailData> CREATOR = new Creator<SkuDetailData>() {
        @Override
        public SkuDetailData createFromParcel(Parcel source) {
            return new SkuDetailData(source);
        }

        @Override
        public SkuDetailData[] newArray(int size) {
            return new SkuDetailData[size];
        }
    };
}

/*
 * Groups a numModel, a skuModel, an int count and an sns string list, and parcels them. The Parcel
 * order is numModel, skuModel, sns, count, which differs from the declaration order. The protected
 * constructor follows this write order rather than the field order. Reordering the field
 * declarations is therefore harmless, but reordering lines in either method breaks decoding.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SkuDetailDataModel implements Parcelable {

    public SelvoliaBatchItem.NumModelBean numModel;
    public StockMaterialItem skuModel;
    // 数量
    public int count;
    public ArrayList<String> sns;

    public SkuDetailDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.numModel, flags);
        dest.writeParcelable(this.skuModel, flags);
        // A null sns is written as a marker and createStringArrayList rebuilds it as null; an
        // empty list comes back empty.
        dest.writeStringList(this.sns);
        dest.writeInt(this.count);
    }

    protected SkuDetailDataModel(Parcel in) {
        // Each nested object is read with its own class's loader, since writeParcelable stored the
        // class name to resolve.
        this.numModel = in.readParcelable(SelvoliaBatchItem.NumModelBean.class.getClassLoader());
        this.skuModel = in.readParcelable(StockMaterialItem.class.getClassLoader());
        this.sns = in.createStringArrayList();
        this.count = in.readInt();
    }

    public static final Creator<SkuDetailDataModel> CREATOR = new Creator<SkuDetailDataModel>() {
        @Override
        public SkuDetailDataModel createFromParcel(Parcel source) {
            return new SkuDetailDataModel(source);
        }

        @Override
        public SkuDetailDataModel[] newArray(int size) {
            return new SkuDetailDataModel[size];
        }
    };


}

/*
 * Describes one stock line with four String fields and parcels them in declaration order: count,
 * skuImageUrl, skuName, skuNo. The protected constructor reads them back in the same order. count
 * is a String rather than an int, so it is written with writeString and this class does no number
 * conversion.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StockMaterialItem implements Parcelable {
    public String count;
    public String skuImageUrl;
    public String skuName;
    public String skuNo;

    public StockMaterialItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.count);
        dest.writeString(this.skuImageUrl);
        dest.writeString(this.skuName);
        dest.writeString(this.skuNo);
    }

    /**
     * Must mirror writeToParcel exactly, because swapping two string reads would silently exchange
     * their values.
     */
    protected StockMaterialItem(Parcel in) {
        this.count = in.readString();
        this.skuImageUrl = in.readString();
        this.skuName = in.readString();
        this.skuNo = in.readString();
    }

    public static final Creator<StockMaterialItem> CREATOR = new Creator<StockMaterialItem>() {
        @Override
        public StockMaterialItem createFromParcel(Parcel source) {
            return new StockMaterialItem(source);
        }

        @Override
        public StockMaterialItem[] newArray(int size) {
            return new StockMaterialItem[size];
        }
    };
}

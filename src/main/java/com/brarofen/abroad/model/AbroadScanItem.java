/*
 * Carries one scanned row (serial number, SKU name and code, style number) and flattens it into a
 * Parcel as four strings in field order, which the Parcel constructor reads back in that order.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码列表的item
 */
public class AbroadScanItem implements Parcelable {
    /**
     * Fields start as empty strings, so a freshly built item has no null field, but a field set to
     * null is written as null and comes back as null after a round trip.
     */
    public String serialNo = "";//sn（序列号）
    public String skuName = "";//SKU名称
    public String skuNo = "";//SKU代码（物料）
    public String saleName = "";//款号

    public AbroadScanItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.serialNo);
        parcel.writeString(this.skuName);
        parcel.writeString(this.skuNo);
        parcel.writeString(this.saleName);
    }

    public static final Creator<AbroadScanItem> CREATOR = new Creator<AbroadScanItem>() {
        @Override
        public AbroadScanItem createFromParcel(Parcel parcel) {
            return new AbroadScanItem(parcel);
        }

        @Override
        public AbroadScanItem[] newArray(int i) {
            return new AbroadScanItem[i];
        }
    };

    protected AbroadScanItem(Parcel in) {
        this.serialNo = in.readString();
        this.skuName = in.readString();
        this.skuNo = in.readString();
        this.saleName = in.readString();
    }
}

/*
 * Describes one SKU line with its id, number, name, sale quantity, planned cost, storage quantity
 * and purchase price, all as strings. It parcels them as seven strings. Both readFromParcel and
 * the protected Parcel constructor read that sequence in writeToParcel's order. The first refills
 * an existing object and the second builds a new one for CREATOR, so any added field must go at
 * the same position in all three.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductInfo implements Parcelable {
    public String id;
    public String skuNo;
    public String skuName;
    public String saleNum;
    /**
     * Money and quantity values are kept as text, so this class does no numeric checks or
     * rounding.
     */
    public String planCost;//预计配货金额
    public String storageNum;//预计进仓量
    public String skuCost;//预计配货采购价

    public ProductInfo() {
    }

    /**
     * Overwrites every field of this instance from the Parcel, reading the same seven strings as
     * the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        skuNo = source.readString();
        skuName = source.readString();
        saleNum = source.readString();
        planCost = source.readString();
        storageNum = source.readString();
        skuCost = source.readString();
    }

    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        // These methods lack @Override, but they still implement the Creator interface.
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.skuNo);
        dest.writeString(this.skuName);
        dest.writeString(this.saleNum);
        dest.writeString(this.planCost);
        dest.writeString(this.storageNum);
        dest.writeString(this.skuCost);
    }

    /**
     * Sets only the SKU number and name, leaving the other five fields null.
     */
    public ProductInfo(String skuNo, String skuName) {
        this.skuNo = skuNo;
        this.skuName = skuName;
    }

    protected ProductInfo(Parcel in) {
        this.id = in.readString();
        this.skuNo = in.readString();
        this.skuName = in.readString();
        this.saleNum = in.readString();
        this.planCost = in.readString();
        this.storageNum = in.readString();
        this.skuCost = in.readString();
    }
}

/*
 * Describes one orderable service with an icon URL, a name and a number, parceled as three
 * strings. readFromParcel refills an existing instance, while the protected constructor builds a
 * new one for CREATOR. Both must read imgUrl, serviceName and serviceNo in the order writeToParcel
 * writes them.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place order service
 */
public class ProductItem implements Parcelable {
    public String imgUrl; // icon url
    public String serviceName;// item name
    public String serviceNo;// service no

    public ProductItem() {
    }

    /**
     * Overwrites all three fields in place, in the same order the constructor reads them.
     */
    public void readFromParcel(Parcel source) {
        imgUrl = source.readString();
        serviceName = source.readString();
        serviceNo = source.readString();
    }

    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        public ProductItem createFromParcel(Parcel source) {
            return new ProductItem(source);
        }

        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceNo);
    }

    protected ProductItem(Parcel in) {
        this.imgUrl = in.readString();
        this.serviceName = in.readString();
        this.serviceNo = in.readString();
    }
}

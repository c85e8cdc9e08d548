/*
 * Pairs a partner code with a partner name and parcels them as two strings, code first. The
 * protected constructor and readFromParcel both read in that order to match writeToParcel.
 * Swapping either pair of lines would put the name into the code field and the code into the name
 * field.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FirstShopInfo implements Parcelable {
    public String partnerCode;
    public String partnerName;

    public FirstShopInfo() {
    }

    /**
     * Overwrites both fields of this instance.
     */
    public void readFromParcel(Parcel source) {
        this.partnerCode = source.readString();
        this.partnerName = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partnerCode);
        dest.writeString(this.partnerName);
    }

    protected FirstShopInfo(Parcel in) {
        this.partnerCode = in.readString();
        this.partnerName = in.readString();
    }

    public static final Creator<FirstShopInfo> CREATOR = new Creator<FirstShopInfo>() {
        @Override
        public FirstShopInfo createFromParcel(Parcel source) {
            return new FirstShopInfo(source);
        }

        @Override
        public FirstShopInfo[] newArray(int size) {
            return new FirstShopInfo[size];
        }
    };
}

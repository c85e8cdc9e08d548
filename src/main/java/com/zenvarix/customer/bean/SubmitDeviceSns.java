/*
 * Pairs one skuNo with an sns string list and parcels them, skuNo first. The only public
 * constructor takes both values, so callers set them together. The protected constructor rebuilds
 * them from a Parcel in the same order.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubmitDeviceSns implements android.os.Parcelable {
    public String skuNo;
    public ArrayList<String> sns;

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list are
     * visible here.
     */
    public SubmitDeviceSns(String skuNo, ArrayList<String> sns) {
        this.skuNo = skuNo;
        this.sns = sns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skuNo);
        dest.writeStringList(this.sns);
    }

    protected SubmitDeviceSns(Parcel in) {
        this.skuNo = in.readString();
        // createStringArrayList returns a new ArrayList, or null if a null list was written.
        this.sns = in.createStringArrayList();
    }

    public static final Creator<SubmitDeviceSns> CREATOR = new Creator<SubmitDeviceSns>() {
        @Override
        public SubmitDeviceSns createFromParcel(Parcel source) {
            return new SubmitDeviceSns(source);
        }

        @Override
        public SubmitDeviceSns[] newArray(int size) {
            return new SubmitDeviceSns[size];
        }
    };
}

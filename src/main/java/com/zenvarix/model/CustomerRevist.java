/*
 * Holds four string fields that default to empty strings and parcels them in declaration order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerRevist implements Parcelable {
    /**
     * These empty defaults apply only to the no-argument constructor, because the Parcel
     * constructor overwrites each field with whatever was written, null included.
     */
    public String title = "";
    public String serial = "";
    public String score = "";
    public String extra = "";

    public CustomerRevist() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.serial);
        dest.writeString(this.score);
        dest.writeString(this.extra);
    }

    public CustomerRevist(Parcel in) {
        this.title = in.readString();
        this.serial = in.readString();
        this.score = in.readString();
        this.extra = in.readString();
    }

    public static final Creator<CustomerRevist> CREATOR = new Creator<CustomerRevist>() {
        @Override
        public CustomerRevist createFromParcel(Parcel source) {
            return new CustomerRevist(source);
        }

        @Override
        public CustomerRevist[] newArray(int size) {
            return new CustomerRevist[size];
        }
    };
}

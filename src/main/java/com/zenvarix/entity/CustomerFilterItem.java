/*
 * Holds one filter choice as a code (no) and a display name, and can cross a Parcel. writeToParcel
 * writes no and then name, and the Parcel constructor reads them back in that same order, so the
 * two must change together. The two-argument constructor stores its label argument in name.
 */
package com.zenvarix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerFilterItem implements Parcelable {

    public String no;
    public String name;

    public CustomerFilterItem() {
    }

    protected CustomerFilterItem(Parcel in) {
        this.no = in.readString();
        this.name = in.readString();
    }

    public CustomerFilterItem(String no, String label) {
        this.no = no;
        this.name = label;
    }

    public static final Creator<CustomerFilterItem> CREATOR = new Creator<CustomerFilterItem>() {
        @Override
        public CustomerFilterItem createFromParcel(Parcel in) {
            return new CustomerFilterItem(in);
        }

        @Override
        public CustomerFilterItem[] newArray(int size) {
            return new CustomerFilterItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.no);
        dest.writeString(this.name);
    }
}

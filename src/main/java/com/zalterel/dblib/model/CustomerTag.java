/*
 * Parcelable pair of a tag name and a tag number, both strings with no default, so a new tag holds
 * nulls until set. writeToParcel and the Parcel constructor use the same order, name then number,
 * and must stay in step.
 */
package com.zalterel.dblib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerTag implements Parcelable {
    public String tagName;
    public String tagNo;

    public CustomerTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagName);
        dest.writeString(tagNo);
    }

    protected CustomerTag(Parcel in) {
        tagName = in.readString();
        tagNo = in.readString();
    }

    public static final Creator<CustomerTag> CREATOR = new Creator<CustomerTag>() {
        @Override
        public CustomerTag createFromParcel(Parcel in) {
            return new CustomerTag(in);
        }

        @Override
        public CustomerTag[] newArray(int size) {
            return new CustomerTag[size];
        }
    };

}

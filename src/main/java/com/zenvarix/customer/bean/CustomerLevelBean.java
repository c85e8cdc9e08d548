/*
 * Pairs a customer level's display name with its code and makes the pair parcelable.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerLevelBean implements Parcelable {
    public String name;
    public String code;

    public CustomerLevelBean() {
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    protected CustomerLevelBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<CustomerLevelBean> CREATOR = new Parcelable.Creator<CustomerLevelBean>() {
        @Override
        public CustomerLevelBean createFromParcel(Parcel source) {
            return new CustomerLevelBean(source);
        }

        @Override
        public CustomerLevelBean[] newArray(int size) {
            return new CustomerLevelBean[size];
        }
    };
}

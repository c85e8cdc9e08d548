/*
 * Carries a staff member's name, mobile number and email through a Parcel as three strings in a
 * fixed order.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffUserInfoBean implements Parcelable {
    /**
     * Start as empty strings, so a freshly built object holds no nulls; a null assigned later is
     * written as null and comes back as null.
     */
    public String userName = "";
    public String mobile = "";
    public String email = "";

    public StaffUserInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
    }

    /**
     * Reads in the same order writeToParcel writes; changing one side without the other swaps
     * values between fields.
     */
    protected StaffUserInfoBean(Parcel in) {
        this.userName = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
    }

    public static final Parcelable.Creator<StaffUserInfoBean> CREATOR = new Parcelable.Creator<StaffUserInfoBean>() {
        @Override
        public StaffUserInfoBean createFromParcel(Parcel source) {
            return new StaffUserInfoBean(source);
        }

        @Override
        public StaffUserInfoBean[] newArray(int size) {
            return new StaffUserInfoBean[size];
        }
    };
}

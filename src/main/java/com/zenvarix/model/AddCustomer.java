/*
 * Carries a customer's id, name and mobile number as strings and round-trips them through a
 * Parcel. writeToParcel and the Parcel constructor use the same three-field order, so a new field
 * must go at the same position in both.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCustomer implements Parcelable {
    public String user_id = "";
    public String user_name = "";
    public String mobile = "";

    /**
     * The no-argument constructor keeps the empty-string defaults.
     */
    public AddCustomer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.mobile);
    }

    protected AddCustomer(Parcel in) {
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.mobile = in.readString();
    }

    public static final Parcelable.Creator<AddCustomer> CREATOR = new Parcelable.Creator<AddCustomer>() {
        @Override
        public AddCustomer createFromParcel(Parcel source) {
            return new AddCustomer(source);
        }

        @Override
        public AddCustomer[] newArray(int size) {
            return new AddCustomer[size];
        }
    };
}

/*
 * Carries a country name and code as two strings through an Android Parcel. Both writeToParcel and
 * the Parcel constructor handle country before code, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryBean implements Parcelable {
   public String country;
   public String code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        dest.writeString(this.code);
    }

    public CountryBean() {
    }

    /**
     * Either string may be null, since readString returns null wherever writeString was given
     * null.
     */
    protected CountryBean(Parcel in) {
        this.country = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<CountryBean> CREATOR = new Parcelable.Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel source) {
            return new CountryBean(source);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };
}

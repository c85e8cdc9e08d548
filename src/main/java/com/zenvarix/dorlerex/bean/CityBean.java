/*
 * Holds a city entry (name and code) that is passed through an Android Parcel, name first and then
 * code.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityBean implements Parcelable {
    /**
     * The empty-string defaults apply only through the no-arg constructor. The Parcel constructor
     * and readFromParcel overwrite both fields with whatever strings were written, so a null that
     * was written comes back as null.
     */
    public String area_name = "";
    public String area_code = "";

    public void readFromParcel(Parcel source) {
        this.area_name = source.readString();
        this.area_code = source.readString();
    }

    public CityBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area_name);
        dest.writeString(this.area_code);
    }

    protected CityBean(Parcel in) {
        this.area_name = in.readString();
        this.area_code = in.readString();
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}

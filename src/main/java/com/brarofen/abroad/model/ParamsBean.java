/*
 * Pairs a name with a code, both strings, and parcels the name first, then the code.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamsBean implements Parcelable {

    public ParamsBean() {}

    public String name;
    public String code;

    protected ParamsBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.code);
    }

    public static final Creator<ParamsBean> CREATOR = new Creator<ParamsBean>() {
        @Override
        public ParamsBean createFromParcel(Parcel in) {
            return new ParamsBean(in);
        }

        @Override
        public ParamsBean[] newArray(int size) {
            return new ParamsBean[size];
        }
    };

    /**
     * Returns only name. A bean with name "A" and code "x" prints as "A", and a null name makes
     * toString return null.
     */
    @Override
    public String toString() {
        return name;
    }
}

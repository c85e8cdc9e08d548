/*
 * Pairs a store level code with its display name and parcels them int first then string, the same
 * order in writeToParcel, the Parcel constructor and readFromParcel.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreLevelBean implements Parcelable {
    /**
     * Has no initializer, so it is 0 when the object is built with the no-arg constructor.
     */
    public int networkLevel;                         //店铺层级编码
    public String networkLevelName = "";             //店铺层级名称

    public StoreLevelBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this object from a parcel produced by writeToParcel; reading the string first would
     * misread the bytes of the int.
     */
    public void readFromParcel(Parcel source) {
        this.networkLevel = source.readInt();
        this.networkLevelName = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.networkLevel);
        dest.writeString(this.networkLevelName);
    }

    protected StoreLevelBean(Parcel in) {
        this.networkLevel = in.readInt();
        this.networkLevelName = in.readString();
    }

    public static final Creator<StoreLevelBean> CREATOR = new Creator<StoreLevelBean>() {
        @Override
        public StoreLevelBean createFromParcel(Parcel source) {
            return new StoreLevelBean(source);
        }

        @Override
        public StoreLevelBean[] newArray(int size) {
            return new StoreLevelBean[size];
        }
    };
}

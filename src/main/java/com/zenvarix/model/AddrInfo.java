/*
 * Pairs a code with a display name and round-trips both through a Parcel, code first and then
 * name.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddrInfo implements Parcelable {
    /**
     * These fields default to null, and Parcel.writeString and readString carry a null through
     * unchanged.
     */
    public String code;
    public String name;

    public AddrInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected AddrInfo(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<AddrInfo> CREATOR = new Parcelable.Creator<AddrInfo>() {
        @Override
        public AddrInfo createFromParcel(Parcel source) {
            return new AddrInfo(source);
        }

        @Override
        public AddrInfo[] newArray(int size) {
            return new AddrInfo[size];
        }
    };
}

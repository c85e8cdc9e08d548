/*
 * One region entry, an id and a name, that can be passed through a Parcel. Both fields start as
 * empty strings under the no-arg constructor, but the Parcel constructor replaces them with
 * whatever was written, including null.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Street implements Parcelable {
    public String region_id = "";
    public String region_name = "";

    public Street() {
    }

    public Street(Parcel in) {
        region_id = in.readString();
        region_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region_id);
        dest.writeString(region_name);
    }

    public static final Creator<Street> CREATOR = new Creator<Street>() {
        @Override
        public Street createFromParcel(Parcel in) {
            return new Street(in);
        }

        @Override
        public Street[] newArray(int size) {
            return new Street[size];
        }
    };
}

/*
 * Parcelable latitude/longitude pair, both 0 by default. writeToParcel and the Parcel constructor
 * handle lat first and then lng, and that order must match.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {
    public Location() {}

    public double lat = 0;
    public double lng = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public Location(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}

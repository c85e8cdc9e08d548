/*
 * Represents a region with its id, parent id, name and an optional array of Area children, and
 * copies the whole tree through a Parcel.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable{
    public String region_id = "";
    public String parent_id = "";
    public String region_name = "";

    public Area[] children = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(region_id);
        out.writeString(parent_id);
        out.writeString(region_name);

        // writeTypedArray writes each child with Area's own writeToParcel. A null children array
        // is recorded so that createTypedArray in the constructor returns null again, not an empty
        // array.
        out.writeTypedArray(children, flags);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public City(Parcel in) {
        region_id = in.readString();
        parent_id = in.readString();
        region_name = in.readString();

        children = in.createTypedArray(Area.CREATOR);
    }

    public City() {

    }
}

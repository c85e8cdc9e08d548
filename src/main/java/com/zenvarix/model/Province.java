/*
 * Holds one region entry with its child cities and moves it between Android components through a
 * Parcel; the Parcel constructor and writeToParcel must handle the same four values in the same
 * order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Province implements Parcelable
{
    public String region_id = "";
    public String parent_id = "";
    public String region_name = "";
    public City[] children = null;

    public Province()
    {

    }

    public Province(Parcel in)
    {
        region_id = in.readString();
        parent_id = in.readString();
        region_name = in.readString();
        // Pairs with writeTypedArray in writeToParcel: a null children array is written as a -1
        // count and comes back here as null, so a round trip keeps null distinct from an empty
        // array.
        children = in.createTypedArray(City.CREATOR);
    }

    public static final Creator<Province> CREATOR = new Creator()
    {
        public Province createFromParcel(Parcel source)
        {
            return new Province(source);
        }

        public Province[] newArray(int size)
        {
            return new Province[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(region_id);
        dest.writeString(parent_id);
        dest.writeString(region_name);
        dest.writeTypedArray(children, flags);
    }
}

/*
 * Holds a shop's code, name and region address as three strings and parcels them in declaration
 * order, with the Parcel constructor reading back what writeToParcel writes.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionShop implements Parcelable
{
    public String shop_code = ""; // 经销商编号
    public String shop_name = ""; // 经销商名称
    public String region_address = ""; // 省市县

    public RegionShop()
    {
    }

    /**
     * The empty-string defaults hold only for the no-argument constructor; here each field takes
     * whatever readString returns, including null.
     */
    public RegionShop(Parcel in)
    {
        shop_code = in.readString();
        shop_name = in.readString();
        region_address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(shop_code);
        dest.writeString(shop_name);
        dest.writeString(region_address);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<RegionShop> CREATOR = new Creator<RegionShop>()
    {
        @Override
        public RegionShop createFromParcel(Parcel in)
        {
            return new RegionShop(in);
        }

        @Override
        public RegionShop[] newArray(int size)
        {
            return new RegionShop[size];
        }
    };
}

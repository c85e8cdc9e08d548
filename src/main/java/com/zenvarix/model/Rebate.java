/*
 * Holds two string values, signed and rebate, and parcels them in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rebate implements Parcelable
{
    /**
     * Both fields default to empty strings, but a null assigned before parcelling comes back as
     * null from readString.
     */
    public String signed = "";

    public String rebate = "";


    public Rebate()
    {

    }

    public Rebate(Parcel in)
    {
        signed = in.readString();
        rebate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(signed);
        dest.writeString(rebate);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<Rebate> CREATOR = new Creator<Rebate>()
    {
        @Override
        public Rebate createFromParcel(Parcel in)
        {
            return new Rebate(in);
        }

        @Override
        public Rebate[] newArray(int size)
        {
            return new Rebate[size];
        }
    };
}

/*
 * Parcelable record for one selectable area: an id, a display name, a region and a numeric
 * telephone code. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so a field added to one must go in the same place in the other.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaBean implements Parcelable
{
    public int id;
    public String name;
    public String region;
    public int telephoneCode;

    public AreaBean()
    {
    }

    protected AreaBean(Parcel in)
    {
        // Order is int, string, string, int, the same as writeToParcel; a mismatch would shift
        // every later value.
        id = in.readInt();
        name = in.readString();
        region = in.readString();
        telephoneCode = in.readInt();
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>()
    {
        @Override
        public AreaBean createFromParcel(Parcel in)
        {
            return new AreaBean( in );
        }

        @Override
        public AreaBean[] newArray(int size)
        {
            return new AreaBean[size];
        }
    };

    @Override
    public String toString()
    {
        // Joins the fields with two spaces, so name "A", region "B" and code 1 give "A  B  1"; a
        // null name prints as "null".
        return name + "  " + region + "  " + telephoneCode;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt( id );
        dest.writeString( name );
        dest.writeString( region );
        dest.writeInt( telephoneCode );
    }
}

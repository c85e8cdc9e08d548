/*
 * Carries an order's counts, a status code and its item lines across a Parcel. Each item line is
 * flattened by PushedOrderItem's own writeToParcel and rebuilt through its CREATOR, so the field
 * orders of both classes must stay in step.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PushedOrder implements Parcelable
{
    public int num = 0;
    public int scanNum = 0;
    public int status = 0;
    /**
     * Starts as an empty list so that the Parcel constructor has a target to fill.
     */
    public ArrayList<PushedOrderItem> list = new ArrayList<PushedOrderItem>();

    public PushedOrder()
    {

    }

    public PushedOrder(Parcel in)
    {
        num = in.readInt();
        scanNum = in.readInt();
        status = in.readInt();
        // readTypedList fills the list made by the field initializer instead of allocating one; it
        // must stay the last read because writeToParcel writes the list last.
        in.readTypedList(list, PushedOrderItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(num);
        dest.writeInt(scanNum);
        dest.writeInt(status);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<PushedOrder> CREATOR = new Creator<PushedOrder>()
    {
        @Override
        public PushedOrder createFromParcel(Parcel in)
        {
            return new PushedOrder(in);
        }

        @Override
        public PushedOrder[] newArray(int size)
        {
            return new PushedOrder[size];
        }
    };
}

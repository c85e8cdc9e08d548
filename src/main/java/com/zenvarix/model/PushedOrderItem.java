/*
 * Describes one line of an order (barcode, name, image, two counts, two int flags and an optional
 * array of serial strings) and parcels it field by field. The serial array is framed by a length
 * prefix of its own, so that null can be told apart from an empty array.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushedOrderItem implements Parcelable
{
    public String barcode = "";
    public String good_name = "";
    public String good_img = "";
    public int num = 0;
    public int scan_num = 0;
    public int section_flag = 0;
    public int o2o_type = 0;
    public String[] serial;

    public PushedOrderItem()
    {

    }

    public PushedOrderItem(Parcel in)
    {
        barcode = in.readString();
        good_name = in.readString();
        good_img = in.readString();
        num = in.readInt();
        scan_num = in.readInt();
        section_flag = in.readInt();
        o2o_type = in.readInt();

        // This is the count written before the array: -1 marks null, and any other value sizes the
        // array that readStringArray then fills.
        int len = in.readInt();
        if(len < 0)
        {
            serial = null;
        }
        else
        {
            serial = new String[len];
            // readStringArray reads its own count and requires it to equal serial.length; for two
            // serials the stream holds 2, then 2 again, then both strings, so the pre-sized array
            // matches.
            in.readStringArray(serial);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(barcode);
        dest.writeString(good_name);
        dest.writeString(good_img);
        dest.writeInt(num);
        dest.writeInt(scan_num);
        dest.writeInt(section_flag);
        dest.writeInt(o2o_type);

        // Writes -1 instead of calling writeStringArray, so a null serial array is restored as
        // null by the reader above.
        if(serial == null)
        {
            dest.writeInt(-1);
        }
        else
        {
            int len = serial.length;
            dest.writeInt(len);
            dest.writeStringArray(serial);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<PushedOrderItem> CREATOR = new Creator<PushedOrderItem>()
    {
        @Override
        public PushedOrderItem createFromParcel(Parcel in)
        {
            return new PushedOrderItem(in);
        }

        @Override
        public PushedOrderItem[] newArray(int size)
        {
            return new PushedOrderItem[size];
        }
    };
}

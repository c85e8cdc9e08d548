/*
 * Holds a scan's totals as strings, an optional array of discount strings and a list of Goodinfo
 * entries, and parcels them in one fixed order. The discount array carries a length prefix of its
 * own, with -1 for null, ahead of the array's own count.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ScanRecord implements Parcelable
{
    public String amount = ""; // 订单总额
    public String discount_amount = ""; // 折扣
    public String quantity = ""; // 数量
    public String order_amount = ""; // 实付款
    public String settle = ""; // 返点结算门槛
    public String settleAmount = ""; // 返点结算金额
    public String[] discount = null; // 折扣明细
    /**
     * Starts as an empty ArrayList, but the Parcel constructor replaces it with the result of
     * createTypedArrayList, which is null when a null list was written.
     */
    public List<Goodinfo> list = new ArrayList<Goodinfo>();

    public ScanRecord()
    {

    }

    public ScanRecord(Parcel in)
    {
        amount = in.readString();
        discount_amount = in.readString();
        quantity = in.readString();
        order_amount = in.readString();
        settle = in.readString();
        settleAmount = in.readString();

        // -1 means the writer had a null array; any other value sizes the array, and
        // readStringArray requires that size to match its own stored count.
        int len = in.readInt();
        if(len < 0)
        {
            discount = null;
        }
        else
        {
            discount = new String[len];
            in.readStringArray(discount);
        }

        list = in.createTypedArrayList(Goodinfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(amount);
        dest.writeString(discount_amount);
        dest.writeString(quantity);
        dest.writeString(order_amount);
        dest.writeString(settle);
        dest.writeString(settleAmount);

        // For three discounts the stream holds 3, then 3 again from writeStringArray, then the
        // three strings; for null it holds only -1.
        if(discount == null)
        {
            dest.writeInt(-1);
        }
        else
        {
            int len = discount.length;
            dest.writeInt(len);
            dest.writeStringArray(discount);
        }

        dest.writeTypedList(list);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ScanRecord> CREATOR = new Creator<ScanRecord>()
    {
        @Override
        public ScanRecord createFromParcel(Parcel in)
        {
            return new ScanRecord(in);
        }

        @Override
        public ScanRecord[] newArray(int size)
        {
            return new ScanRecord[size];
        }
    };
}

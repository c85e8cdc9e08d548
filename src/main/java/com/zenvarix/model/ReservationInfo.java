/*
 * Holds a reservation's title, content and explanation URL plus an int status, and parcels them;
 * the RESERVATION_STATAUS_* constants name four status codes.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReservationInfo implements Parcelable
{
    /**
     * The codes run 1 to 4, so the status of 0 left by the no-argument constructor matches none of
     * them.
     */
    public static final int RESERVATION_STATAUS_NONE = 0x1; //!<未预约状态
    public static final int RESERVATION_STATAUS_ING = 0x2; //!<已预约
    public static final int RESERVATION_STATAUS_EXCEED = 0x3; //!<当前时段预约已满
    public static final int RESERVATION_STATAUS_EXCEED_ONE = 0x4; //!<预约超过1个

    public String title;
    public String content;
    public String explain_url;
    public int status;

    public ReservationInfo()
    {

    }

    public ReservationInfo(Parcel in)
    {
        title = in.readString();
        content = in.readString();
        // status is read third, between content and explain_url, which mirrors writeToParcel
        // rather than the order the fields are declared in.
        status = in.readInt();
        explain_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(status);
        dest.writeString(explain_url);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ReservationInfo> CREATOR = new Creator<ReservationInfo>()
    {
        @Override
        public ReservationInfo createFromParcel(Parcel in)
        {
            return new ReservationInfo(in);
        }

        @Override
        public ReservationInfo[] newArray(int size)
        {
            return new ReservationInfo[size];
        }
    };
}

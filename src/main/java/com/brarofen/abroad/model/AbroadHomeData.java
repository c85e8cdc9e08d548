/*
 * Parcelable wrapper for the home data, holding a notice list and the course pair above. Each
 * field is written as a nested parcelable and read back with its own class loader, in the same
 * order: notice, then course.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AbroadHomeData implements Parcelable
{
    public NoticeList notice;
    public AbroadHomeCourse course;

    public AbroadHomeData()
    {
    }

    public static final Parcelable.Creator<AbroadHomeData> CREATOR = new Parcelable.Creator<AbroadHomeData>()
    {
        public AbroadHomeData[] newArray(int size)
        {
            return new AbroadHomeData[size];
        }

        public AbroadHomeData createFromParcel(Parcel in)
        {
            return new AbroadHomeData( in );
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // The order here must match the constructor below; swapping it would read one field's data
        // as the other type.
        dest.writeParcelable( notice, flags );
        dest.writeParcelable( course, flags );
    }

    protected AbroadHomeData(Parcel in)
    {
        // The class loader lets readParcelable find the CREATOR of the nested type.
        this.notice = in.readParcelable( NoticeList.class.getClassLoader() );
        this.course = in.readParcelable( AbroadHomeCourse.class.getClassLoader() );
    }
}

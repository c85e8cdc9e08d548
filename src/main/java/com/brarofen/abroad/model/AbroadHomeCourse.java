/*
 * Parcelable holder that pairs one live course with a list of other courses so the pair can be
 * passed through an Intent or Bundle. The fields are written and read in a fixed order, list first
 * and then the live course, so the two methods must change together.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.course.model.CourseInfo;

import java.util.ArrayList;

public class AbroadHomeCourse implements Parcelable
{
    public static final Creator<AbroadHomeCourse> CREATOR = new Creator<AbroadHomeCourse>()
    {
        @Override
        public AbroadHomeCourse createFromParcel(Parcel in)
        {
            return new AbroadHomeCourse( in );
        }

        @Override
        public AbroadHomeCourse[] newArray(int size)
        {
            return new AbroadHomeCourse[size];
        }
    };

    public ArrayList<CourseInfo> other;
    public CourseInfo live;

    public AbroadHomeCourse()
    {
    }
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null list is written as a marker and comes back as null from createTypedArrayList, so
        // other may be null after a round trip.
        dest.writeTypedList( other );
        dest.writeParcelable( this.live,flags );
    }

    protected AbroadHomeCourse(Parcel in)
    {
        other = in.createTypedArrayList( CourseInfo.CREATOR );
        // Read second to match writeToParcel; a null live course is written and read back as null.
        this.live = in.readParcelable( CourseInfo.class.getClassLoader() );
    }
}

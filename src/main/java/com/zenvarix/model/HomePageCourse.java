/*
 * Groups a list of CourseInfo entries with a single CourseInfo field and parcels the list before
 * the single entry, reading them back in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageCourse implements Parcelable {

    public ArrayList<CourseInfo> other;
    public CourseInfo live;

    public HomePageCourse() {
    }

    protected HomePageCourse(Parcel in) {
        other = in.createTypedArrayList(CourseInfo.CREATOR);
        // readParcelable needs a class loader to find the creator for the class name that
        // writeParcelable stored; a null live is written as null and read back as null.
        live = in.readParcelable(CourseInfo.class.getClassLoader());
    }

    public static final Creator<HomePageCourse> CREATOR = new Creator<HomePageCourse>() {
        @Override
        public HomePageCourse createFromParcel(Parcel in) {
            return new HomePageCourse(in);
        }

        @Override
        public HomePageCourse[] newArray(int size) {
            return new HomePageCourse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(other);
        dest.writeParcelable(live, flags);
    }
}

/*
 * Carries a count, a total and a list of CourseInfo records through an Android Parcel, writing and
 * reading them in one matching order.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.model.CourseInfo;

import java.util.ArrayList;

public class CourseList  implements Parcelable {

    public int total;
    public int count;

    public ArrayList<CourseInfo> course_list = null;

    public CourseList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes count before total, the reverse of the field declarations. The Parcel constructor
        // reads in this same order, which keeps the two numbers from swapping.
        dest.writeInt(this.count);
        dest.writeInt(this.total);
        dest.writeTypedList(this.course_list);
    }


    public static final Creator<CourseList> CREATOR = new Creator<CourseList>() {
        @Override
        public CourseList createFromParcel(Parcel source) {
            return new CourseList(source);
        }

        @Override
        public CourseList[] newArray(int size) {
            return new CourseList[size];
        }
    };


    /**
     * Public, so code outside the class can build one straight from a parcel as well as through
     * CREATOR.
     */
    public CourseList(Parcel in) {
        this.count = in.readInt();
        this.total = in.readInt();
        this.course_list = in.createTypedArrayList(CourseInfo.CREATOR);
    }
}

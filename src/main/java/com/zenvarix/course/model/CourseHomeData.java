/*
 * Carries a page of course data (a count, a total, the main course list and a separate hot list)
 * across an Android Parcel. The Parcel constructor reads count, total, course_list and hot in the
 * order writeToParcel writes them.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.model.CourseInfo;

import java.util.ArrayList;

public class CourseHomeData implements Parcelable {
    public int count;
    public int total;
    public ArrayList<CourseInfo> course_list = null;
    public ArrayList<CourseInfo> hot = null;


    public CourseHomeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.total);
        // Both lists use the typed form with CourseInfo.CREATOR, so a null list comes back null
        // rather than empty, and list elements carry no class name.
        dest.writeTypedList(this.course_list);
        dest.writeTypedList(this.hot);
    }

    protected CourseHomeData(Parcel in) {
        this.count = in.readInt();
        this.total = in.readInt();
        this.course_list = in.createTypedArrayList(CourseInfo.CREATOR);
        this.hot = in.createTypedArrayList(CourseInfo.CREATOR);
    }

    public static final Creator<CourseHomeData> CREATOR = new Creator<CourseHomeData>() {
        @Override
        public CourseHomeData createFromParcel(Parcel source) {
            return new CourseHomeData(source);
        }

        @Override
        public CourseHomeData[] newArray(int size) {
            return new CourseHomeData[size];
        }
    };
}

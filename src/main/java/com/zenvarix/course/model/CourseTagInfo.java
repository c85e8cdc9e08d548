package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course tag, category or type as the course lists and the search screen offer them for
 * filtering: its id (a number sent back as tagId) and the name shown on the chip.
 */
public class CourseTagInfo implements Parcelable {
    public String id;
    public String name;

    public CourseTagInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected CourseTagInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CourseTagInfo> CREATOR = new Creator<CourseTagInfo>() {
        @Override
        public CourseTagInfo createFromParcel(Parcel source) {
            return new CourseTagInfo(source);
        }

        @Override
        public CourseTagInfo[] newArray(int size) {
            return new CourseTagInfo[size];
        }
    };
}

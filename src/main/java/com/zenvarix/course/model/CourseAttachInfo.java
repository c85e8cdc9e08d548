/*
 * Describes one course attachment as five strings (name, path, size, attach_path and suffix),
 * written in that order by writeToParcel and read back in the same order by the Parcel
 * constructor.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程附件信息
 */
public class CourseAttachInfo implements Parcelable {
    /**
     * The empty-string defaults hold only for instances made with the no-argument constructor;
     * reading a parcel replaces every field, so a null that was sent arrives as null.
     */
    public String name = "";
    public String path = "";
    public String size = "";
    public String attach_path = "";
    public  String suffix = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.size);
        dest.writeString(this.attach_path);
        dest.writeString(this.suffix);
    }

    public CourseAttachInfo() {
    }

    public CourseAttachInfo(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        this.size = in.readString();
        this.attach_path = in.readString();
        this.suffix = in.readString();
    }

    public static final Parcelable.Creator<CourseAttachInfo> CREATOR = new Parcelable.Creator<CourseAttachInfo>() {
        @Override
        public CourseAttachInfo createFromParcel(Parcel source) {
            return new CourseAttachInfo(source);
        }

        @Override
        public CourseAttachInfo[] newArray(int size) {
            return new CourseAttachInfo[size];
        }
    };
}

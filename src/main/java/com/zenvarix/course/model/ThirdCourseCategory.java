/*
 * Models a third-level course category, the bottom level with neither a child list nor a course
 * list, so its parcel form is just nine strings. It adds pic_show, which the upper levels lack;
 * writeToParcel puts it between pic_url and sort, and the Parcel constructor must read it at the
 * same position.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 三级课程分类
 */
public class ThirdCourseCategory implements Parcelable {

    public static final String THIRD_COURSE_NO_PIC = "0";
    public String id;
    public String parent_id;
    public String cate_name;
    public String is_have_pic;
    public String pic_url;
    public String pic_show;
    public String sort;
    public String create_time;
    public String update_time;

    public ThirdCourseCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.parent_id);
        dest.writeString(this.cate_name);
        dest.writeString(this.is_have_pic);
        dest.writeString(this.pic_url);
        dest.writeString(this.pic_show);
        dest.writeString(this.sort);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
    }

    /**
     * This method makes nine readString calls that must mirror writeToParcel exactly; adding a
     * field to only one of the two methods shifts every later value into the wrong field.
     */
    protected ThirdCourseCategory(Parcel in) {
        this.id = in.readString();
        this.parent_id = in.readString();
        this.cate_name = in.readString();
        this.is_have_pic = in.readString();
        this.pic_url = in.readString();
        this.pic_show = in.readString();
        this.sort = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
    }

    public static final Creator<ThirdCourseCategory> CREATOR = new Creator<ThirdCourseCategory>() {
        @Override
        public ThirdCourseCategory createFromParcel(Parcel source) {
            return new ThirdCourseCategory(source);
        }

        @Override
        public ThirdCourseCategory[] newArray(int size) {
            return new ThirdCourseCategory[size];
        }
    };
}

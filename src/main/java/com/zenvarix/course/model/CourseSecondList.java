/*
 * Holds one page of courses with its accompanying filter options (sub-category, tag and type
 * sets), plus total, count and an unfinished count, and carries them through an Android Parcel.
 * The Parcel constructor reads the three ints and then the four lists in the order writeToParcel
 * writes them.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.model.CourseInfo;

import java.util.ArrayList;

public class CourseSecondList implements Parcelable {
    public int total = 0;
    public int count = 0;
    public int unfinished_num = 0; //未完成数
    public ArrayList<CourseTagInfo> sec_cate_set; //二级分类
    public ArrayList<CourseTagInfo> tag_set; //福利标签
    public ArrayList<CourseTagInfo> type_set; //课程类型
    public ArrayList<CourseInfo> data; //返回的课程数据

    public CourseSecondList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.count);
        dest.writeInt(this.unfinished_num);
        // The three filter sets are all CourseTagInfo lists written in the same typed form.
        // Swapping two of them in only one method would still read without error but put options
        // in the wrong set, and a null set comes back null.
        dest.writeTypedList(this.sec_cate_set);
        dest.writeTypedList(this.tag_set);
        dest.writeTypedList(this.type_set);
        dest.writeTypedList(this.data);
    }

    protected CourseSecondList(Parcel in) {
        this.total = in.readInt();
        this.count = in.readInt();
        this.unfinished_num = in.readInt();
        this.sec_cate_set = in.createTypedArrayList(CourseTagInfo.CREATOR);
        this.tag_set = in.createTypedArrayList(CourseTagInfo.CREATOR);
        this.type_set = in.createTypedArrayList(CourseTagInfo.CREATOR);
        // Course records are read last, with CourseInfo.CREATOR, matching the final writeTypedList
        // in writeToParcel.
        this.data = in.createTypedArrayList(CourseInfo.CREATOR);
    }

    public static final Creator<CourseSecondList> CREATOR = new Creator<CourseSecondList>() {
        @Override
        public CourseSecondList createFromParcel(Parcel source) {
            return new CourseSecondList(source);
        }

        @Override
        public CourseSecondList[] newArray(int size) {
            return new CourseSecondList[size];
        }
    };
}

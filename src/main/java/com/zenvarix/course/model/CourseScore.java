/*
 * Holds a learner's study totals, a course list with its total, and display strings for a score
 * panel, and moves them through an Android Parcel. The Parcel constructor reads the nine values in
 * the order writeToParcel writes them: three ints, the list, total, then the four strings.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.model.CourseInfo;

import java.util.ArrayList;

public class CourseScore implements Parcelable {
    public int point;              // 学习总积分
    public int study_num;         // 学习总课程数量
    public int study_time;        // 学习总时长

    public ArrayList<CourseInfo> course_list = null;
    public int total;
    //首页积分模块新增几个字段
    public String title;
    public String time_hint;
    public String ranking;
    public String hint;

    public CourseScore() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.point);
        dest.writeInt(this.study_num);
        dest.writeInt(this.study_time);
        // course_list sits between the counters and total in the stream. Moving it in one method
        // without the other misaligns every later read, and a null list comes back null.
        dest.writeTypedList(this.course_list);
        dest.writeInt(this.total);
        dest.writeString(this.title);
        dest.writeString(this.time_hint);
        dest.writeString(this.ranking);
        dest.writeString(this.hint);
    }

    public CourseScore(Parcel in) {
        this.point = in.readInt();
        this.study_num = in.readInt();
        this.study_time = in.readInt();
        this.course_list = in.createTypedArrayList(CourseInfo.CREATOR);
        this.total = in.readInt();
        this.title = in.readString();
        this.time_hint = in.readString();
        this.ranking = in.readString();
        this.hint = in.readString();
    }

    public static final Creator<CourseScore> CREATOR = new Creator<CourseScore>() {
        @Override
        public CourseScore createFromParcel(Parcel source) {
            return new CourseScore(source);
        }

        @Override
        public CourseScore[] newArray(int size) {
            return new CourseScore[size];
        }
    };
}

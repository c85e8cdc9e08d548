/*
 * Models a second-level course category that sits in a FirstCourseCategory's child list and holds
 * third-level categories in its own child list, plus courses in course_list. Like the first level,
 * it can produce a third-level entry that stands for itself under the str_all label, or a
 * one-element list that mirrors itself. Its parcel form writes the eight strings, then child, then
 * course_list, and the Parcel constructor reads them back in that order.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.CourseInfo;

import java.util.ArrayList;

import app.res8.StringResources;

/**
 * 二级课程分类
 */

public class SecondCourseCategory implements Parcelable{
    public String id;
    public String parent_id;
    public String cate_name;
    public String is_have_pic;
    public String pic_url;
    public String sort;
    public String create_time;
    public String update_time;

    public ArrayList<CourseInfo> course_list;
    public ArrayList<ThirdCourseCategory> child;

    public SecondCourseCategory() {
    }

    /**
     * The result keeps this category's id and parent_id, so picking it selects this whole
     * second-level category. Only cate_name is replaced, by the str_all resource string read
     * through SessionManager's context, and pic_show is left null.
     */
    public ThirdCourseCategory createAllThirdCateBySelft(){
        ThirdCourseCategory allItem = new ThirdCourseCategory();
        allItem.id = id;
        allItem.parent_id = parent_id;
        allItem.cate_name = SessionManager.getInstance().getContext().getResources().getString(StringResources.str_all);
        allItem.is_have_pic = is_have_pic;
        allItem.pic_url = pic_url;
        allItem.sort = sort;
        allItem.update_time = update_time;
        allItem.create_time = create_time;
        return allItem;
    }

    /**
     * Returns a new list of size one holding a third-level copy that keeps this category's own
     * cate_name; pic_show stays null because this class has no such field to copy.
     */
    public ArrayList<ThirdCourseCategory> createChildBySelf(){
        ArrayList<ThirdCourseCategory> list = new ArrayList<>();
        ThirdCourseCategory allItem = new ThirdCourseCategory();
        allItem.id = id;
        allItem.parent_id = parent_id;
        allItem.cate_name = cate_name;
        allItem.is_have_pic = is_have_pic;
        allItem.pic_url = pic_url;
        allItem.sort = sort;
        allItem.update_time = update_time;
        allItem.create_time = create_time;
        list.add(allItem);
        return list;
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
        dest.writeString(this.sort);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeTypedList(this.child);
        dest.writeTypedList(this.course_list);
    }

    protected SecondCourseCategory(Parcel in) {
        this.id = in.readString();
        this.parent_id = in.readString();
        this.cate_name = in.readString();
        this.is_have_pic = in.readString();
        this.pic_url = in.readString();
        this.sort = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.child = in.createTypedArrayList(ThirdCourseCategory.CREATOR);
        this.course_list = in.createTypedArrayList(CourseInfo.CREATOR);
    }

    public static final Creator<SecondCourseCategory> CREATOR = new Creator<SecondCourseCategory>() {
        @Override
        public SecondCourseCategory createFromParcel(Parcel source) {
            return new SecondCourseCategory(source);
        }

        @Override
        public SecondCourseCategory[] newArray(int size) {
            return new SecondCourseCategory[size];
        }
    };
}

/*
 * Models a top-level course category that holds second-level categories in child and courses in
 * course_list, and passes between Android components as a Parcelable. It also builds derived
 * objects: a shallow copy without the lists, a second-level item that stands for the whole
 * category under the str_all label, and a one-element child list that mirrors this category.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel carries no field names.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.CourseInfo;

import java.util.ArrayList;

import app.res8.StringResources;

/**
 * 一级课程分类
 */
public class FirstCourseCategory implements Parcelable{
    public String id;
    public String parent_id;
    public String cate_name;
    public String is_have_pic;
    public String pic_url;
    public String sort;
    public String create_time;
    public String update_time;
    public ArrayList<SecondCourseCategory> child;

    public ArrayList<CourseInfo> course_list;

    /**
     * Copies only the eight scalar fields, so child and course_list stay null on the copy and must
     * be filled separately if needed. The String references are shared, which is harmless because
     * String is immutable.
     */
    public FirstCourseCategory copySelf(){
        FirstCourseCategory copyBean = new FirstCourseCategory();
        copyBean.id = id;
        copyBean.parent_id = parent_id;
        copyBean.cate_name = cate_name;
        copyBean.is_have_pic = is_have_pic;
        copyBean.pic_url = pic_url;
        copyBean.sort = sort;
        copyBean.update_time = update_time;
        copyBean.create_time = create_time;
        return copyBean;
    }

    /**
     * The entry keeps this category's id and parent_id, so choosing it maps back to the whole
     * first-level category. Only cate_name differs; it is read from the str_all string resource
     * through the context that SessionManager holds.
     */
    public SecondCourseCategory createAllSecondItemByFirstCategory(){
        SecondCourseCategory allItem = new SecondCourseCategory();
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
     * Returns a new list of size one holding a second-level copy that keeps this category's own
     * cate_name; that copy's child and course_list are left null.
     */
    public ArrayList<SecondCourseCategory> createChildBySelf(){
        ArrayList<SecondCourseCategory> list = new ArrayList<>();
        SecondCourseCategory allItem = new SecondCourseCategory();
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


    public FirstCourseCategory() {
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
        // A null list is written as a marker and comes back as null from createTypedArrayList, so
        // null survives the round trip.
        dest.writeTypedList(this.child);
        dest.writeTypedList(this.course_list);
    }

    protected FirstCourseCategory(Parcel in) {
        this.id = in.readString();
        this.parent_id = in.readString();
        this.cate_name = in.readString();
        this.is_have_pic = in.readString();
        this.pic_url = in.readString();
        this.sort = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.child = in.createTypedArrayList(SecondCourseCategory.CREATOR);
        this.course_list = in.createTypedArrayList(CourseInfo.CREATOR);
    }

    public static final Creator<FirstCourseCategory> CREATOR = new Creator<FirstCourseCategory>() {
        @Override
        public FirstCourseCategory createFromParcel(Parcel source) {
            return new FirstCourseCategory(source);
        }

        @Override
        public FirstCourseCategory[] newArray(int size) {
            return new FirstCourseCategory[size];
        }
    };
}

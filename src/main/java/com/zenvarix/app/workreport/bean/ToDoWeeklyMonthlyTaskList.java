/*
 * Carries a titled to-do list split into overdue, ongoing and finished CommonTodoBean entries so
 * it can travel in an Android Parcel. writeToParcel emits the title and then the three lists in
 * that order. Both the parcel constructor and readFromParcel read them back in the same order, so
 * a new field must go at the same position in all three methods.
 */
package com.zenvarix.app.workreport.bean;

import app.common.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.app.workreport.model.CommonTodoBean;

import java.util.ArrayList;
import java.util.List;

public class ToDoWeeklyMonthlyTaskList implements Parcelable {

    /**
     * 列表标题名称
     */
    public String title;
    public List<CommonTodoBean> overdueList;
    public List<CommonTodoBean> ongoingList;
    public List<CommonTodoBean> finishedList;

    public ToDoWeeklyMonthlyTaskList() {
    }

    /**
     * Reads the title first, then chains the list reads. overdueList is created here, and the list
     * each readTypedList call returns becomes the target of the next read. finishedList is filled
     * last by readList.
     */
    protected ToDoWeeklyMonthlyTaskList(Parcel in) {
        this.title = in.readString();
        this.overdueList = new ArrayList<>();
        // fills the given list from the parcel and returns a fresh list for the next one
        this.ongoingList = StringUtils.readTypedList(CommonTodoBean.class, in, overdueList);
        this.finishedList = StringUtils.readTypedList(CommonTodoBean.class, in, ongoingList);
        in.readList(finishedList, CommonTodoBean.class.getClassLoader());
    }

    public static final Creator<ToDoWeeklyMonthlyTaskList> CREATOR = new Creator<ToDoWeeklyMonthlyTaskList>() {
        @Override
        public ToDoWeeklyMonthlyTaskList createFromParcel(Parcel source) {
            return new ToDoWeeklyMonthlyTaskList(source);
        }

        @Override
        public ToDoWeeklyMonthlyTaskList[] newArray(int size) {
            return new ToDoWeeklyMonthlyTaskList[size];
        }
    };

    /**
     * Repeats the parcel constructor's steps on an existing instance, replacing all four fields
     * with the parcel's contents.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.overdueList = new ArrayList<>();
        this.ongoingList = StringUtils.readTypedList(CommonTodoBean.class, source, overdueList);
        this.finishedList = StringUtils.readTypedList(CommonTodoBean.class, source, ongoingList);
        source.readList(finishedList, CommonTodoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeList(overdueList);
        dest.writeList(ongoingList);
        dest.writeList(finishedList);
    }
}

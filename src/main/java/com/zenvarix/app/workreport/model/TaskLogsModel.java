/*
 * Wraps a list of TaskOperateLogsBean entries so the whole list can travel as one Parcelable; that
 * list is its only state and is written and read as a typed list.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskLogsModel implements Parcelable {

    public List<TaskOperateLogsBean> list;

    public TaskLogsModel() {
    }

    /**
     * createTypedArrayList rebuilds each element with TaskOperateLogsBean.CREATOR, and a list
     * written as null is read back as null rather than empty.
     */
    protected TaskLogsModel(Parcel in) {
        this.list = in.createTypedArrayList(TaskOperateLogsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public static final Creator<TaskLogsModel> CREATOR = new Creator<TaskLogsModel>() {
        @Override
        public TaskLogsModel createFromParcel(Parcel source) {
            return new TaskLogsModel(source);
        }

        @Override
        public TaskLogsModel[] newArray(int size) {
            return new TaskLogsModel[size];
        }
    };
}

/*
 * Pairs an int total with a list of CommonTaskBean tasks and carries both through a Parcel, total
 * first and list second.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskBean implements Parcelable {
    public int total;
    public List<CommonTaskBean> list;

    public TaskBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        // The list is written last, so the Parcel constructor must read the int before the list.
        // Each task is rebuilt through CommonTaskBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    protected TaskBean(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(CommonTaskBean.CREATOR);
    }

    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}

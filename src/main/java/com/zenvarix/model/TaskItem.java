/*
 * Holds one task chain, made of an id, a name, start and end time strings, total and current
 * counts, a status code and a list of StepOfTask entries, and lets the whole object pass through a
 * Parcel. writeToParcel and the Parcel constructor keep the same sequence: id, three strings, two
 * ints, status, then the list. The list elements are rebuilt through StepOfTask.CREATOR.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 任务实体类
 */
public class TaskItem implements Parcelable {
    public int id = 0;
    //店铺主帐号
    public String chain_name = "";
    public String start_time = "";
    public String end_time = "";
    public int task_total = 0;
    public int task_current = 0;
    public String chain_status = "";
    public ArrayList<StepOfTask> tasks = null;

    //逾期
    public final static String CHAIN_STATUS_OVERTIME = "2";

    public TaskItem(){

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(chain_name);
        dest.writeString(start_time);
        dest.writeString(end_time);

        dest.writeInt(task_total);
        dest.writeInt(task_current);

        dest.writeString(chain_status);

        // tasks starts as null. writeTypedList records a null list and createTypedArrayList
        // restores it as null, so after a round trip a null list and an empty list stay distinct.
        dest.writeTypedList(tasks);
    }


    public TaskItem(Parcel in) {
        id = in.readInt();
        chain_name = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        task_total = in.readInt();
        task_current = in.readInt();

        chain_status = in.readString();
        tasks = in.createTypedArrayList(StepOfTask.CREATOR);

    }

    public static final Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
        @Override
        public TaskItem createFromParcel(Parcel in) {
            return new TaskItem(in);
        }

        @Override
        public TaskItem[] newArray(int size) {
            return new TaskItem[size];
        }
    };
}

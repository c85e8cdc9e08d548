/*
 * Holds one task's detail as public fields and moves it between Android components as a
 * Parcelable. writeToParcel writes every field in one fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. The two must change together: a new field needs matching
 * write and read calls at the same position on both sides. The parcel order differs from the
 * declaration order below, so follow the write method rather than the field list. CREATOR is what
 * the platform calls to rebuild the object, and nested lists are rebuilt through the
 * TaskFinishResponseBean and TaskOperateLogsBean CREATORs.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailModel implements Parcelable {

    public String taskNo;

    public int isOverDate;//是否逾期
    public String taskEndTime;//任务结束时间 存在逾期的情况未完成任务
    public String taskStartTime;//任务开始时间
    public int isFullDay;//是否全天执行
    public String taskContent;
    public String startTime;
    public String endTime;
    public String formatTime;
    public String assignPerson;
    public String executors;
    public String remark;
    public List<TaskFinishResponseBean> taskFinishResponse;
    //是否处理
    public int taskReviewStatus;
    //提醒时间Types
    public List<Integer> remindTimeTypes;
    //提醒自定义时间集合 时间格式都保持一致，没有则是系统提醒时间
    public List<String> customerRemindTimes;
    public int executorRangeIndex;
    public String executorRangeSubIndex;
    public String executorRangeName;
    public String executorRangeSubName;
    public String createdAt;
    public int taskStatus;
    public String remindTimeNames;
    public List<String> taskPhotoAttachments;
    public List<TaskOperateLogsBean> taskOperateLogs;
    public String otherFormatTime;

    /**
     * Returns true only when isOverDate is exactly 1; 0, which is the int default, and any other
     * value read as not overdue.
     */
    public boolean isOverData() {
        return isOverDate == 1;
    }

    /**
     * True only for taskStatus 20; a model built with the no-arg constructor and never filled has
     * status 0, so it reports not complete.
     */
    public boolean isComplete(){
        return taskStatus == 20;
    }

    public TaskDetailModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskNo);
        dest.writeString(this.taskContent);
        dest.writeTypedList(this.taskFinishResponse);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.formatTime);
        dest.writeString(this.assignPerson);
        dest.writeString(this.executors);
        dest.writeString(this.remark);
        // The integers go through the generic writeList, which tags each element with its type,
        // unlike the string and typed lists around it.
        dest.writeList(this.remindTimeTypes);
        dest.writeInt(this.executorRangeIndex);
        dest.writeString(this.executorRangeSubIndex);
        dest.writeString(this.createdAt);
        dest.writeStringList(this.customerRemindTimes);
        dest.writeString(this.remindTimeNames);
        dest.writeStringList(this.taskPhotoAttachments);
        dest.writeTypedList(this.taskOperateLogs);
        dest.writeInt(this.taskStatus);
        dest.writeInt(this.isOverDate);
        dest.writeInt(this.isFullDay);
        dest.writeInt(this.taskReviewStatus);
        dest.writeString(this.executorRangeName);
        dest.writeString(this.executorRangeSubName);
        dest.writeString(this.taskStartTime);
        dest.writeString(this.taskEndTime);
        dest.writeString(this.otherFormatTime);
    }

    protected TaskDetailModel(Parcel in) {
        this.taskNo = in.readString();
        this.taskContent = in.readString();
        this.taskFinishResponse = in.createTypedArrayList(TaskFinishResponseBean.CREATOR);
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.formatTime = in.readString();
        this.assignPerson = in.readString();
        this.executors = in.readString();
        this.remark = in.readString();
        // A fresh list is allocated before readList fills it, so remindTimeTypes is never null
        // after unparceling, whereas the string lists read below can come back null.
        this.remindTimeTypes = new ArrayList<>();
        in.readList(this.remindTimeTypes, Integer.class.getClassLoader());
        this.executorRangeIndex = in.readInt();
        this.executorRangeSubIndex = in.readString();
        this.createdAt = in.readString();
        this.customerRemindTimes = in.createStringArrayList();
        this.remindTimeNames = in.readString();
        this.taskPhotoAttachments = in.createStringArrayList();
        this.taskOperateLogs = in.createTypedArrayList(TaskOperateLogsBean.CREATOR);
        this.taskStatus = in.readInt();
        this.isOverDate = in.readInt();
        this.isFullDay = in.readInt();
        this.taskReviewStatus = in.readInt();
        this.executorRangeName =in.readString();
        this.executorRangeSubName =in.readString();
        this.taskStartTime =in.readString();
        this.taskEndTime =in.readString();
        this.otherFormatTime =in.readString();
    }

    public static final Creator<TaskDetailModel> CREATOR = new Creator<TaskDetailModel>() {
        @Override
        public TaskDetailModel createFromParcel(Parcel source) {
            return new TaskDetailModel(source);
        }

        @Override
        public TaskDetailModel[] newArray(int size) {
            return new TaskDetailModel[size];
        }
    };
}

/*
 * Describes one requirement task of a certification exam as four strings and passes it through a
 * Parcel, reading the strings back in the order they are written. Type and status are kept as
 * string codes, so they are compared as strings rather than numbers.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 认证考试要求
 */

public class AuthRequireItem implements Parcelable {

    /**
     * taskType takes one of the codes "1" to "4" below. The two status codes "1" and "2" belong to
     * taskStatus and share digits with the type codes, so check each against its own field only.
     */
    public static final String TASK_TYPE_COURSE = "1";//课程；
    public static final String TASK_TYPE_EXAM = "2";//考试
    public static final String TASK_TYPE_AUTH = "3";//认证记录
    public static final String TASK_TYPE_CER = "4";//完成证书
    public static final String TASK_STATUS_DONE = "1";//已完成；
    public static final String TASK_STATUS_UNDONE = "2";//未完成
    public String taskId;//任务ID 01形式接口返回
    public String taskName;//任务名称
    public String taskType;//任务类型3-认证 2-考试 1-课程
    public String taskStatus;//2-未完成 1-完成

    public AuthRequireItem() {
    }

    protected AuthRequireItem(Parcel in) {
        // Read order must mirror writeToParcel: id, name, type, then status.
        taskId = in.readString();
        taskName = in.readString();
        taskType = in.readString();
        taskStatus = in.readString();
    }

    public static final Creator<AuthRequireItem> CREATOR = new Creator<AuthRequireItem>() {
        @Override
        public AuthRequireItem createFromParcel(Parcel in) {
            return new AuthRequireItem(in);
        }

        @Override
        public AuthRequireItem[] newArray(int size) {
            return new AuthRequireItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeString(taskType);
        dest.writeString(taskStatus);
    }
}

/*
 * Represents one entry in a task's operation log: who acted, what they did, an avatar, and both
 * raw and formatted creation times. It is parceled so that TaskDetailModel and TaskLogsModel can
 * carry lists of it.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskOperateLogsBean implements Parcelable {
    public String id;
    // 1是新增 2是修改 3是删除
    public int logType;
    public String operator;
    public String operatorContent;
    public String avatar;
    public String createdAt;
    public String formatCreatedAt;

    public TaskOperateLogsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.operator);
        dest.writeString(this.operatorContent);
        dest.writeInt(this.logType);
        dest.writeString(this.createdAt);
        dest.writeString(this.avatar);
        dest.writeString(this.formatCreatedAt);
    }

    protected TaskOperateLogsBean(Parcel in) {
        this.id = in.readString();
        this.operator = in.readString();
        this.operatorContent = in.readString();
        this.logType = in.readInt();
        this.createdAt = in.readString();
        this.avatar = in.readString();
        this.formatCreatedAt = in.readString();
    }

    public static final Creator<TaskOperateLogsBean> CREATOR = new Creator<TaskOperateLogsBean>() {
        @Override
        public TaskOperateLogsBean createFromParcel(Parcel source) {
            return new TaskOperateLogsBean(source);
        }

        @Override
        public TaskOperateLogsBean[] newArray(int size) {
            return new TaskOperateLogsBean[size];
        }
    };
}

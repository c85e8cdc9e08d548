/*
 * Holds one task's number, content, start and end times, a status code and a preformatted time
 * string, and moves them across Parcels.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonTaskBean implements Parcelable {

    public String taskNo;
    public String taskContent;
    public String startTime;
    public String endTime;
    /**
     * A plain int, so it is 0 until set and cannot carry null.
     */
    public int taskStatus;
    public String formatTime;

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes four strings, one int and one more string. The Parcel constructor reads them back in
     * exactly this order, with taskStatus as the fifth value, so the two methods must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskNo);
        dest.writeString(this.taskContent);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.taskStatus);
        dest.writeString(this.formatTime);
    }

    public CommonTaskBean() {
    }

    protected CommonTaskBean(Parcel in) {
        this.taskNo = in.readString();
        this.taskContent = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.taskStatus = in.readInt();
        this.formatTime = in.readString();
    }

    public static final Creator<CommonTaskBean> CREATOR = new Creator<CommonTaskBean>() {
        @Override
        public CommonTaskBean createFromParcel(Parcel source) {
            return new CommonTaskBean(source);
        }

        @Override
        public CommonTaskBean[] newArray(int size) {
            return new CommonTaskBean[size];
        }
    };
}

/*
 * Holds one custom reminder as a display string and a formatted time string, and moves both
 * through a Parcel; NotifyUpdateInfo keeps a list of these.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义提醒实体
 *  */
public class NotifyCustomerInfo implements Parcelable{
    // 显示时间
    public String timeShow;

    // 格式化时间
    public String formatTime;


    public NotifyCustomerInfo() {
    }

    public NotifyCustomerInfo(String timeShow, String formatTime) {
        this.timeShow = timeShow;
        this.formatTime = formatTime;
    }

    /**
     * Both strings are read back in the order writeToParcel writes them, timeShow first. Swapping
     * the order on either side would put each value in the other field.
     */
    protected NotifyCustomerInfo(Parcel in) {
        timeShow = in.readString();
        formatTime = in.readString();
    }

    public static final Creator<NotifyCustomerInfo> CREATOR = new Creator<NotifyCustomerInfo>() {
        @Override
        public NotifyCustomerInfo createFromParcel(Parcel in) {
            return new NotifyCustomerInfo(in);
        }

        @Override
        public NotifyCustomerInfo[] newArray(int size) {
            return new NotifyCustomerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeShow);
        dest.writeString(formatTime);
    }
}

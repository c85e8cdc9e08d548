/*
 * Carries one clock-in or clock-out record, made up of a status code, coordinates held as strings,
 * a time and an address, and moves it across Parcels. The int status goes first and the four
 * strings follow in a fixed order, which both readers repeat.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClockBean implements Parcelable {

    /**
     * The values clockStatus is expected to hold: 1 for sign-in and 2 for sign-out. Nothing in the
     * class checks that it holds one of them.
     */
    public static final int CLOCK_IN_STATUS = 1;    //签入
    public static final int CLOCK_OUT_STATUS = 2;    //签出

    public int clockStatus;   //当前签入或签出
    /**
     * Latitude is kept as a string, like longitude, so no numeric parsing or range check happens
     * here.
     */
    public String lat; //地点
    public String longitude;   //地点 经纬度信息
    public String clockTime; //时间
    public String clockAddr; //地点

    public ClockBean(int clockStatus, String lat, String longitude, String clockTime, String clockAddr) {
        this.clockStatus = clockStatus;
        this.lat = lat;
        this.longitude = longitude;
        this.clockTime = clockTime;
        this.clockAddr = clockAddr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance. The order of int, lat, longitude, clockTime and clockAddr must
     * match writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.clockStatus = source.readInt();
        this.lat = source.readString();
        this.longitude = source.readString();
        this.clockTime = source.readString();
        this.clockAddr = source.readString();
    }

    public ClockBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.clockStatus);
        dest.writeString(this.lat);
        dest.writeString(this.longitude);
        dest.writeString(this.clockTime);
        dest.writeString(this.clockAddr);
    }

    protected ClockBean(Parcel in) {
        this.clockStatus = in.readInt();
        this.lat = in.readString();
        this.longitude = in.readString();
        this.clockTime = in.readString();
        this.clockAddr = in.readString();
    }

    public static final Creator<ClockBean> CREATOR = new Creator<ClockBean>() {
        @Override
        public ClockBean createFromParcel(Parcel source) {
            return new ClockBean(source);
        }

        @Override
        public ClockBean[] newArray(int size) {
            return new ClockBean[size];
        }
    };
}

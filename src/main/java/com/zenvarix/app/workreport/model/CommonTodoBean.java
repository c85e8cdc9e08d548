/*
 * Models a to-do entry made up of title, status, source, progress numbers, time strings and long
 * timestamps, plus a nested RouteBean holding one route string per platform. writeToParcel emits
 * eighteen fields and nests goTo with writeParcelable. The Parcel constructor and readFromParcel
 * read the fields back in the same order, so adding or moving a field means changing all three.
 * RouteBean is itself Parcelable and is rebuilt through its own CREATOR during that nested read.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonTodoBean implements Parcelable {


    public String todoNo;
    public String username;
    public String todoTitle;
    public int todoStatus;
    public String sourceNo;
    public int sourceType;
    /**
     * On write, writeParcelable stores the class name before the route's data. A null goTo is
     * written as a null name and read back as null.
     */
    public RouteBean goTo;
    public String timeDesc;
    public String startedAt;
    public String endedAt;
    public String tipDesc;
    public int aimNum;
    public int nowNum;
    public int taskType;
    public String finishedAt;
    /**
     * Long timestamps kept alongside the string forms startedAt, endedAt and finishedAt; this
     * class does not derive either form from the other.
     */
    public long startedAtTimestamp;
    public long endedAtTimestamp;
    public long finishedAtTimestamp;

    /**
     * Holds one route string per platform, written and read as two strings in the order android,
     * then ios.
     */
    public static class RouteBean implements Parcelable {

        public String android;
        public String ios;

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel source) {
            this.android = source.readString();
            this.ios = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.android);
            dest.writeString(this.ios);
        }

        public RouteBean() {
        }

        protected RouteBean(Parcel in) {
            this.android = in.readString();
            this.ios = in.readString();
        }

        public static final Parcelable.Creator<RouteBean> CREATOR = new Parcelable.Creator<RouteBean>() {
            @Override
            public RouteBean createFromParcel(Parcel source) {
                return new RouteBean(source);
            }

            @Override
            public RouteBean[] newArray(int size) {
                return new RouteBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing object using the same eighteen-step sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.todoNo = source.readString();
        this.username = source.readString();
        this.todoTitle = source.readString();
        this.todoStatus = source.readInt();
        this.sourceNo = source.readString();
        this.sourceType = source.readInt();
        // Passes RouteBean's class loader so that readParcelable can resolve the class name that
        // writeParcelable wrote.
        this.goTo = source.readParcelable(RouteBean.class.getClassLoader());
        this.timeDesc = source.readString();
        this.startedAt = source.readString();
        this.endedAt = source.readString();
        this.tipDesc = source.readString();
        this.aimNum = source.readInt();
        this.nowNum = source.readInt();
        this.taskType = source.readInt();
        this.finishedAt = source.readString();
        this.startedAtTimestamp = source.readLong();
        this.endedAtTimestamp = source.readLong();
        this.finishedAtTimestamp = source.readLong();
    }

    public CommonTodoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.todoNo);
        dest.writeString(this.username);
        dest.writeString(this.todoTitle);
        dest.writeInt(this.todoStatus);
        dest.writeString(this.sourceNo);
        dest.writeInt(this.sourceType);
        // Passes the caller's flags on to RouteBean.writeToParcel.
        dest.writeParcelable(this.goTo, flags);
        dest.writeString(this.timeDesc);
        dest.writeString(this.startedAt);
        dest.writeString(this.endedAt);
        dest.writeString(this.tipDesc);
        dest.writeInt(this.aimNum);
        dest.writeInt(this.nowNum);
        dest.writeInt(this.taskType);
        dest.writeString(this.finishedAt);
        // The three longs close the record. Reading any of them with readInt would shift every
        // value after it.
        dest.writeLong(this.startedAtTimestamp);
        dest.writeLong(this.endedAtTimestamp);
        dest.writeLong(this.finishedAtTimestamp);
    }

    protected CommonTodoBean(Parcel in) {
        this.todoNo = in.readString();
        this.username = in.readString();
        this.todoTitle = in.readString();
        this.todoStatus = in.readInt();
        this.sourceNo = in.readString();
        this.sourceType = in.readInt();
        this.goTo = in.readParcelable(RouteBean.class.getClassLoader());
        this.timeDesc = in.readString();
        this.startedAt = in.readString();
        this.endedAt = in.readString();
        this.tipDesc = in.readString();
        this.aimNum = in.readInt();
        this.nowNum = in.readInt();
        this.taskType = in.readInt();
        this.finishedAt = in.readString();
        this.startedAtTimestamp = in.readLong();
        this.endedAtTimestamp = in.readLong();
        this.finishedAtTimestamp = in.readLong();
    }

    public static final Creator<CommonTodoBean> CREATOR = new Creator<CommonTodoBean>() {
        @Override
        public CommonTodoBean createFromParcel(Parcel source) {
            return new CommonTodoBean(source);
        }

        @Override
        public CommonTodoBean[] newArray(int size) {
            return new CommonTodoBean[size];
        }
    };
}

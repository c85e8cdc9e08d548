/*
 * Holds the values shown on a work home screen, parcels them, and carries an optional plan model.
 * The values are day, week, month, a perform value, the unfinished task count and an unread-report
 * status. The six ints are written first and the plan model last, and the Parcel constructor reads
 * them in that same order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkHomeModel implements Parcelable {
    /**
     * Named value for the red-dot reminder; this class never compares any field with it.
     */
    public static final int NEED_RED = 1;// 红点提醒
    public int day;
    public int week;
    public int month;
    public int perform;
    public int unfinishTaskCount;
    public int unreadStatus;   //是否有未确认的报告
    public PlanModel plan_list;

    public static final Creator<WorkHomeModel> CREATOR = new Creator<WorkHomeModel>() {
        @Override
        public WorkHomeModel createFromParcel(Parcel source) {
            return new WorkHomeModel(source);
        }

        @Override
        public WorkHomeModel[] newArray(int size) {
            return new WorkHomeModel[size];
        }
    };

    public WorkHomeModel() {
    }

    protected WorkHomeModel(Parcel parcel) {
        this.day = parcel.readInt();
        this.week = parcel.readInt();
        this.month = parcel.readInt();
        this.perform = parcel.readInt();
        this.unfinishTaskCount = parcel.readInt();
        this.unreadStatus = parcel.readInt();
        // PlanModel's class loader is passed so readParcelable can find that class's CREATOR. A
        // null plan_list written by writeParcelable reads back as null.
        this.plan_list = parcel.readParcelable(PlanModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.day);
        out.writeInt(this.week);
        out.writeInt(this.month);
        out.writeInt(this.perform);
        out.writeInt(this.unfinishTaskCount);
        out.writeInt(this.unreadStatus);
        out.writeParcelable(this.plan_list, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

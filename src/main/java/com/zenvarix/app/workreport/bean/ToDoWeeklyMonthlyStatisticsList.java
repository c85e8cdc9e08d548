/*
 * Parcelable statistics for weekly and monthly reports: two lists of items plus two plain
 * counters. Each item holds a source type, its description, a target count and a current count.
 * The lists go through writeTypedList and come back through createTypedArrayList with the item
 * CREATOR, so no class loader is needed. The outer class offers no readFromParcel and is read only
 * through its Parcel constructor.
 */
package com.zenvarix.app.workreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 周/月报 待办统计列表
 */
public class ToDoWeeklyMonthlyStatisticsList implements Parcelable{
    //周报统计列表
    public List<StatisticsItem> weeklyList;
    //月报统计列表
    public List<StatisticsItem> monthlyList;
    /**
     * Plain counters carried after both lists in the parcel.
     */
    public int recentInitCount;
    public int quarterInitCount;

    /**
     * One statistics entry; its fields travel as int, string, int, int in declaration order.
     */
    public static class StatisticsItem implements Parcelable {
        public int sourceType;
        public String sourceDesc;
        public int aimNum;
        public int nowNum;

        public StatisticsItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills an existing entry in the same order as writeToParcel.
         */
        public void readFromParcel(Parcel in) {
            this.sourceType = in.readInt();
            this.sourceDesc = in.readString();
            this.aimNum = in.readInt();
            this.nowNum = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.sourceType);
            dest.writeString(this.sourceDesc);
            dest.writeInt(this.aimNum);
            dest.writeInt(this.nowNum);
        }

        protected StatisticsItem(Parcel in) {
            this.sourceType = in.readInt();
            this.sourceDesc = in.readString();
            this.aimNum = in.readInt();
            this.nowNum = in.readInt();
        }

        /**
         * Passed to createTypedArrayList to build each item of both lists.
         */
        public static final Creator<StatisticsItem> CREATOR = new Creator<StatisticsItem>() {
            @Override
            public StatisticsItem createFromParcel(Parcel source) {
                return new StatisticsItem(source);
            }

            @Override
            public StatisticsItem[] newArray(int size) {
                return new StatisticsItem[size];
            }
        };
    }

    public ToDoWeeklyMonthlyStatisticsList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the item count and then each item without its class name; a null
        // list is written as -1 and read back as null.
        dest.writeTypedList(this.weeklyList);
        dest.writeTypedList(this.monthlyList);
        dest.writeInt(this.recentInitCount);
        dest.writeInt(this.quarterInitCount);
    }

    protected ToDoWeeklyMonthlyStatisticsList(Parcel in) {
        // The order here must match writeToParcel: weekly list, monthly list, then the two
        // counters.
        this.weeklyList = in.createTypedArrayList(StatisticsItem.CREATOR);
        this.monthlyList = in.createTypedArrayList(StatisticsItem.CREATOR);
        this.recentInitCount = in.readInt();
        this.quarterInitCount = in.readInt();
    }

    public static final Parcelable.Creator<ToDoWeeklyMonthlyStatisticsList> CREATOR = new Parcelable.Creator<ToDoWeeklyMonthlyStatisticsList>() {
        @Override
        public ToDoWeeklyMonthlyStatisticsList createFromParcel(Parcel source) {
            return new ToDoWeeklyMonthlyStatisticsList(source);
        }

        @Override
        public ToDoWeeklyMonthlyStatisticsList[] newArray(int size) {
            return new ToDoWeeklyMonthlyStatisticsList[size];
        }
    };
}

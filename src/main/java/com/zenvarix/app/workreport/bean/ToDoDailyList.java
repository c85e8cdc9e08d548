/*
 * Parcelable list of CommonTodoBean entries grouped by date, with each day split into overdue,
 * ongoing and finished lists. Every list is written with writeList and read into a freshly created
 * ArrayList with the loader of its element class, so the lists are non-null after reading. Reading
 * happens either through the Parcel constructor that CREATOR calls or through readFromParcel on an
 * existing object, and both must follow the write order.
 */
package com.zenvarix.app.workreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.app.workreport.model.CommonTodoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报待办列表
 */
public class ToDoDailyList implements Parcelable {
    public List<DailyList> list;

    public static class DailyList implements Parcelable {
        public String date;
        public String dateDesc;
        /**
         * The three lists are written in the order overdue, ongoing, finished and must be read in
         * that order.
         */
        public List<CommonTodoBean> overdueList;
        public List<CommonTodoBean> ongoingList;
        public List<CommonTodoBean> finishedList;

        public DailyList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each list is replaced by a new ArrayList before reading, so any entries already present
         * are discarded.
         */
        public void readFromParcel(Parcel in) {
            this.date = in.readString();
            this.dateDesc = in.readString();
            this.overdueList = new ArrayList<>();
            in.readList(this.overdueList, CommonTodoBean.class.getClassLoader());
            this.ongoingList = new ArrayList<>();
            in.readList(this.ongoingList, CommonTodoBean.class.getClassLoader());
            this.finishedList = new ArrayList<>();
            in.readList(this.finishedList, CommonTodoBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeString(this.dateDesc);
            dest.writeList(this.overdueList);
            dest.writeList(this.ongoingList);
            dest.writeList(this.finishedList);
        }

        protected DailyList(Parcel in) {
            this.date = in.readString();
            this.dateDesc = in.readString();
            this.overdueList = new ArrayList<>();
            in.readList(this.overdueList, CommonTodoBean.class.getClassLoader());
            this.ongoingList = new ArrayList<>();
            in.readList(this.ongoingList, CommonTodoBean.class.getClassLoader());
            this.finishedList = new ArrayList<>();
            in.readList(this.finishedList, CommonTodoBean.class.getClassLoader());
        }

        /**
         * Used to rebuild each day of the outer list.
         */
        public static final Creator<DailyList> CREATOR = new Creator<DailyList>() {
            @Override
            public DailyList createFromParcel(Parcel source) {
                return new DailyList(source);
            }

            @Override
            public DailyList[] newArray(int size) {
                return new DailyList[size];
            }
        };
    }

    public ToDoDailyList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The DailyList loader lets the parcel resolve the nested days, whose own lists then use the
     * CommonTodoBean loader.
     */
    public void readFromParcel(Parcel in) {
        this.list = new ArrayList<>();
        in.readList(this.list,DailyList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the day list; each DailyList writes its own fields inside it.
        dest.writeList(this.list);
    }

    protected ToDoDailyList(Parcel in) {
        this.list = new ArrayList<>();
        in.readList(this.list,DailyList.class.getClassLoader());
    }

    public static final Creator<ToDoDailyList> CREATOR = new Creator<ToDoDailyList>() {
        @Override
        public ToDoDailyList createFromParcel(Parcel source) {
            return new ToDoDailyList(source);
        }

        @Override
        public ToDoDailyList[] newArray(int size) {
            return new ToDoDailyList[size];
        }
    };
}

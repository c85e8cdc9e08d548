/*
 * Holds a paged result made of groups, each with a title, a count, a start time and the ReportItem
 * records submitted in it. The outer class and its nested ReportMonthListBean both flatten
 * themselves into a Parcel. The outer class hands each group to the nested CREATOR, which in turn
 * hands each record to ReportItem.CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * "total":2,
 * "list": []
 */
public class ReportListItemData implements Parcelable {
    public ArrayList<ReportMonthListBean> list;
    /**
     * Boxed so that an absent total stays null; writeValue and readValue carry that null through
     * the Parcel, which writeInt could not.
     */
    public Integer total;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in place, using the same list-then-total order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(ReportMonthListBean.CREATOR);
        this.total = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public ReportListItemData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeValue(this.total);
    }

    protected ReportListItemData(Parcel in) {
        this.list = in.createTypedArrayList(ReportMonthListBean.CREATOR);
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReportListItemData> CREATOR = new Parcelable.Creator<ReportListItemData>() {
        @Override
        public ReportListItemData createFromParcel(Parcel source) {
            return new ReportListItemData(source);
        }

        @Override
        public ReportListItemData[] newArray(int size) {
            return new ReportListItemData[size];
        }
    };

    /**
     * title : 1月
     * reportCount : 0
     * submitlist : []
     */
    public static class ReportMonthListBean implements Parcelable {

        public String title;
        /**
         * Kept separate from submitlist, so it need not equal submitlist.size(); a count of 0 with
         * a non-empty list is not corrected here.
         */
        public Integer reportCount;
        public List<ReportItem> submitlist;
        public String begTime;

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel source) {
            this.title = source.readString();
            this.reportCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.submitlist = source.createTypedArrayList(ReportItem.CREATOR);
            this.begTime = source.readString();
        }

        public ReportMonthListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeValue(this.reportCount);
            // Each nested ReportItem is written in full at this point, so the reader must consume
            // all of them before begTime, which comes last.
            dest.writeTypedList(this.submitlist);
            dest.writeString(this.begTime);
        }

        protected ReportMonthListBean(Parcel in) {
            this.title = in.readString();
            this.reportCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.submitlist = in.createTypedArrayList(ReportItem.CREATOR);
            this.begTime = in.readString();
        }

        public static final Parcelable.Creator<ReportMonthListBean> CREATOR = new Parcelable.Creator<ReportMonthListBean>() {
            @Override
            public ReportMonthListBean createFromParcel(Parcel source) {
                return new ReportMonthListBean(source);
            }

            @Override
            public ReportMonthListBean[] newArray(int size) {
                return new ReportMonthListBean[size];
            }
        };
    }
}

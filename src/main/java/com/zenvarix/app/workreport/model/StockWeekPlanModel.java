/*
 * Holds a list of weekly stock plan rows plus two strings, and moves them through a Parcel in the
 * order list, salesSum, weekTime.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.app.workreport.bean.StockWeekPlanBean;

import java.util.ArrayList;
import java.util.List;

public class StockWeekPlanModel implements Parcelable {
    /**
     * Starts as an empty list, and the strings start empty, so a fresh instance has no nulls.
     * After a Parcel read, a list that was written as null comes back null.
     */
    public List<StockWeekPlanBean> list = new ArrayList<>();
    public String salesSum = "";//合计
    public String weekTime = "";//周几一天结束

    public StockWeekPlanModel() {

    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor. Both must keep
     * the order that writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(StockWeekPlanBean.CREATOR);
        this.salesSum = source.readString();
        this.weekTime = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeString(this.salesSum);
        dest.writeString(this.weekTime);
    }

    protected StockWeekPlanModel(Parcel in) {
        this.list = in.createTypedArrayList(StockWeekPlanBean.CREATOR);
        this.salesSum = in.readString();
        this.weekTime = in.readString();
    }

    public static final Parcelable.Creator<StockWeekPlanModel> CREATOR = new Parcelable.Creator<StockWeekPlanModel>() {
        @Override
        public StockWeekPlanModel createFromParcel(Parcel source) {
            return new StockWeekPlanModel(source);
        }

        @Override
        public StockWeekPlanModel[] newArray(int size) {
            return new StockWeekPlanModel[size];
        }
    };
}

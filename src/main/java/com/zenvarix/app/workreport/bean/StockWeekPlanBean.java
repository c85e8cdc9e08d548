/*
 * Parcelable row of three strings, number, name and sales, written and read back in that order.
 */
package com.zenvarix.app.workreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StockWeekPlanBean implements Parcelable {
    /**
     * The empty-string defaults hold only for the no-arg constructor; parcel reading overwrites
     * them, and a null that was written out is read back as null.
     */
    public String no = "";
    public String name = "";
    public String sales = "";

    public StockWeekPlanBean(){}
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.no = in.readString();
        this.name = in.readString();
        this.sales = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.no);
        dest.writeString(this.name);
        dest.writeString(this.sales);
    }

    protected StockWeekPlanBean(Parcel in) {
        this.no = in.readString();
        this.name = in.readString();
        this.sales = in.readString();
    }

    public static final Parcelable.Creator<StockWeekPlanBean> CREATOR = new Parcelable.Creator<StockWeekPlanBean>() {
        @Override
        public StockWeekPlanBean createFromParcel(Parcel source) {
            return new StockWeekPlanBean(source);
        }

        @Override
        public StockWeekPlanBean[] newArray(int size) {
            return new StockWeekPlanBean[size];
        }
    };
}

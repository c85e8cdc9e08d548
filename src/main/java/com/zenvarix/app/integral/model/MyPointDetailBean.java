/*
 * Parcelable group of point records for one month: the month string and its list of PointBean
 * entries, held inside BasePointDetailBean.list. month is written before list, and both read paths
 * follow that order.
 */
package com.zenvarix.app.integral.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyPointDetailBean implements Parcelable {
    public static final Creator<MyPointDetailBean> CREATOR = new Creator<MyPointDetailBean>() {
        @Override
        public MyPointDetailBean createFromParcel(Parcel parcel) {
            return new MyPointDetailBean(parcel);
        }

        @Override
        public MyPointDetailBean[] newArray(int i) {
            return new MyPointDetailBean[i];
        }
    };
    public List<PointBean> list;
    public String month;

    @Override
    public int describeContents() {
        return 0;
    }

    public MyPointDetailBean() {
    }

    public void readFromParcel(Parcel parcel) {
        this.month = parcel.readString();
        // createTypedArrayList builds each entry with PointBean.CREATOR; a list written as null
        // reads back as null.
        this.list = parcel.createTypedArrayList(PointBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.month);
        parcel.writeTypedList(this.list);
    }

    protected MyPointDetailBean(Parcel parcel) {
        this.month = parcel.readString();
        this.list = parcel.createTypedArrayList(PointBean.CREATOR);
    }
}

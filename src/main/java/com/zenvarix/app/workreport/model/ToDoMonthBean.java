/*
 * Groups CommonTodoBean items under a date string and a date description, and parcels date,
 * dateDesc and list in that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ToDoMonthBean implements Parcelable {
    public String date;
    public String dateDesc;
    public List<CommonTodoBean> list;

    public ToDoMonthBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.dateDesc);
        dest.writeTypedList(this.list);
    }

    /**
     * Reads in the write order; a null list comes back null rather than empty, so code that
     * iterates list after unparceling still needs a null check.
     */
    protected ToDoMonthBean(Parcel in) {
        this.date = in.readString();
        this.dateDesc = in.readString();
        this.list = in.createTypedArrayList(CommonTodoBean.CREATOR);
    }

    public static final Parcelable.Creator<ToDoMonthBean> CREATOR = new Parcelable.Creator<ToDoMonthBean>() {
        @Override
        public ToDoMonthBean createFromParcel(Parcel source) {
            return new ToDoMonthBean(source);
        }

        @Override
        public ToDoMonthBean[] newArray(int size) {
            return new ToDoMonthBean[size];
        }
    };
}

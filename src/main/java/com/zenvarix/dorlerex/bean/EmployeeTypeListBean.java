/*
 * Parcels a list of EmployeeTypeBean values, each element written by its own writeToParcel and
 * rebuilt through EmployeeTypeBean.CREATOR.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmployeeTypeListBean implements Parcelable {
    public ArrayList<EmployeeTypeBean> list;

    public EmployeeTypeListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces the current list with a fresh ArrayList from the parcel, or with null if a null
     * list was written; nothing is merged into the old list.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(EmployeeTypeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    protected EmployeeTypeListBean(Parcel in) {
        this.list = in.createTypedArrayList(EmployeeTypeBean.CREATOR);
    }

    public static final Creator<EmployeeTypeListBean> CREATOR = new Creator<EmployeeTypeListBean>() {
        @Override
        public EmployeeTypeListBean createFromParcel(Parcel source) {
            return new EmployeeTypeListBean(source);
        }

        @Override
        public EmployeeTypeListBean[] newArray(int size) {
            return new EmployeeTypeListBean[size];
        }
    };
}

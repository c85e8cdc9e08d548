/*
 * Wraps a list of EmployeeBean so the whole list can travel through a Parcel as one object.
 * writeList stores each element, and reading passes EmployeeBean's class loader so the elements
 * can be rebuilt.
 */
package com.sydetro.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EmployeeListBean implements Parcelable {

    public ArrayList<EmployeeBean> list = new ArrayList<>();

    public EmployeeListBean() {

    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes made through either
     * reference are shared.
     */
    public EmployeeListBean(ArrayList<EmployeeBean> data) {
        this.list = data;
    }

    protected EmployeeListBean(Parcel in) {
        list = new ArrayList<>();
        in.readList(list, EmployeeBean.class.getClassLoader());
    }

    /**
     * Replaces the list with a fresh one instead of appending to the old contents.
     */
    public void readFromParcel(Parcel parcel) {
        list = new ArrayList<>();
        parcel.readList(list, EmployeeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }

    public static final Creator<EmployeeListBean> CREATOR = new Creator<EmployeeListBean>() {
        @Override
        public EmployeeListBean createFromParcel(Parcel in) {
            return new EmployeeListBean(in);
        }

        @Override
        public EmployeeListBean[] newArray(int size) {
            return new EmployeeListBean[size];
        }
    };
}

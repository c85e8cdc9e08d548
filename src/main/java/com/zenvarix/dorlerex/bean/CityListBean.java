/*
 * Wraps a list of CityBean for transport through a Parcel, writing it with writeTypedList and
 * rebuilding it with CityBean.CREATOR.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CityListBean implements Parcelable {
    public ArrayList<CityBean> list;

    public CityListBean() {
    }

    protected CityListBean(Parcel in) {
        this.list = in.createTypedArrayList(CityBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces list with a new list read from the parcel; it refills an existing instance, whereas
     * CREATOR builds a new one.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(CityBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public static final Creator<CityListBean> CREATOR = new Creator<CityListBean>() {
        @Override
        public CityListBean createFromParcel(Parcel source) {
            return new CityListBean(source);
        }

        @Override
        public CityListBean[] newArray(int size) {
            return new CityListBean[size];
        }
    };
}

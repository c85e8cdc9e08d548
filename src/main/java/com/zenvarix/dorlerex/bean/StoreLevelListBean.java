/*
 * Carries a list of StoreLevelBean through a Parcel, writing it with writeTypedList and reading it
 * back with createTypedArrayList and StoreLevelBean.CREATOR.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreLevelListBean implements Parcelable {

    public ArrayList<StoreLevelBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    /**
     * Replaces list with data read from the Parcel, which must be positioned where writeToParcel
     * put the list.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(StoreLevelBean.CREATOR);
    }

    public StoreLevelListBean() {
    }

    protected StoreLevelListBean(Parcel in) {
        this.list = in.createTypedArrayList(StoreLevelBean.CREATOR);
    }

    /**
     * Used by Parcel to rebuild instances and typed arrays of this class.
     */
    public static final Creator<StoreLevelListBean> CREATOR = new Creator<StoreLevelListBean>() {
        @Override
        public StoreLevelListBean createFromParcel(Parcel source) {
            return new StoreLevelListBean(source);
        }

        @Override
        public StoreLevelListBean[] newArray(int size) {
            return new StoreLevelListBean[size];
        }
    };
}

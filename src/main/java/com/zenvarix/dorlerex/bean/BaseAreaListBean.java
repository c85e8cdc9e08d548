/*
 * Wraps a list of AreaBean so the whole list can cross a Parcel as one object. writeToParcel
 * stores it with writeTypedList. Both the Parcel constructor and readFromParcel rebuild it with
 * AreaBean.CREATOR, which reads each element in AreaBean's own field order.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BaseAreaListBean implements Parcelable {
    public ArrayList<AreaBean> areas;



    protected BaseAreaListBean(Parcel in) {
        this.areas = in.createTypedArrayList(AreaBean.CREATOR);
    }

    public static final Creator<BaseAreaListBean> CREATOR = new Creator<BaseAreaListBean>() {
        @Override
        public BaseAreaListBean createFromParcel(Parcel source) {
            return new BaseAreaListBean(source);
        }

        @Override
        public BaseAreaListBean[] newArray(int size) {
            return new BaseAreaListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Drops the current areas reference and replaces it with a newly built list.
     */
    public void readFromParcel(Parcel source) {
        this.areas = source.createTypedArrayList(AreaBean.CREATOR);
    }

    public BaseAreaListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.areas);
    }
}

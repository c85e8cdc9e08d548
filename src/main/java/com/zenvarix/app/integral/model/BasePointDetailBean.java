/*
 * Parcelable page of point details: a list of MyPointDetailBean groups plus the int next_data. The
 * list is written before next_data, and both readFromParcel and the Parcel constructor read back
 * in that same order, which must stay aligned with writeToParcel.
 */
package com.zenvarix.app.integral.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BasePointDetailBean implements Parcelable {
    public static final Creator<BasePointDetailBean> CREATOR = new Creator<BasePointDetailBean>() {
        @Override
        public BasePointDetailBean createFromParcel(Parcel parcel) {
            return new BasePointDetailBean(parcel);
        }

        @Override
        public BasePointDetailBean[] newArray(int i) {
            return new BasePointDetailBean[i];
        }
    };
    public List<MyPointDetailBean> list;
    public int next_data;

    @Override
    public int describeContents() {
        return 0;
    }

    public BasePointDetailBean() {
    }

    public void readFromParcel(Parcel parcel) {
        // Replaces both fields from the parcel's current position; a list written as null comes
        // back as null.
        this.list = parcel.createTypedArrayList(MyPointDetailBean.CREATOR);
        this.next_data = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.list);
        parcel.writeInt(this.next_data);
    }

    protected BasePointDetailBean(Parcel parcel) {
        this.list = parcel.createTypedArrayList(MyPointDetailBean.CREATOR);
        this.next_data = parcel.readInt();
    }
}

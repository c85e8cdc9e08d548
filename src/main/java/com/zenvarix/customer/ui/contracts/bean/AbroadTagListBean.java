/*
 * Wraps a list of AbroadTagBean so the whole list can be parcelled as one object; each element is
 * written through its own writeToParcel and rebuilt through AbroadTagBean.CREATOR.
 */
package com.zenvarix.customer.ui.contracts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AbroadTagListBean implements Parcelable {
    public List<AbroadTagBean> list;
    public AbroadTagListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    protected AbroadTagListBean(Parcel in) {
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.list = in.createTypedArrayList(AbroadTagBean.CREATOR);
    }

    public static final Creator<AbroadTagListBean> CREATOR = new Creator<AbroadTagListBean>() {
        @Override
        public AbroadTagListBean createFromParcel(Parcel source) {
            return new AbroadTagListBean(source);
        }

        @Override
        public AbroadTagListBean[] newArray(int size) {
            return new AbroadTagListBean[size];
        }
    };
}

/*
 * Wraps a single list of LowLevelEmployeeBean items for passing through an Android Parcel. The
 * list is written with writeTypedList and rebuilt by the CREATOR through the Parcel constructor,
 * which uses the element type's own CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseLevelEmployeeModel implements Parcelable {
    public List<LowLevelEmployeeBean> list;

    public BaseLevelEmployeeModel() {
    }

    protected BaseLevelEmployeeModel(Parcel in) {
        // Each element is built by LowLevelEmployeeBean.CREATOR, so that class must read its
        // fields in the order its own writeToParcel writes them.
        list = in.createTypedArrayList(LowLevelEmployeeBean.CREATOR);
    }

    public static final Creator<BaseLevelEmployeeModel> CREATOR = new Creator<BaseLevelEmployeeModel>() {
        @Override
        public BaseLevelEmployeeModel createFromParcel(Parcel in) {
            return new BaseLevelEmployeeModel(in);
        }

        @Override
        public BaseLevelEmployeeModel[] newArray(int size) {
            return new BaseLevelEmployeeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}

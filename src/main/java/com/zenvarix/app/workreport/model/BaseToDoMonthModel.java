package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseToDoMonthModel implements Parcelable {

    public List<ToDoMonthBean> list;

    /**
     * Must read exactly what writeToParcel writes. It stays in step only while both touch just
     * this list.
     */
    protected BaseToDoMonthModel(Parcel in) {
        list = in.createTypedArrayList(ToDoMonthBean.CREATOR);
    }

    public BaseToDoMonthModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public static final Parcelable.Creator<BaseToDoMonthModel> CREATOR = new Parcelable.Creator<BaseToDoMonthModel>() {
        @Override
        public BaseToDoMonthModel createFromParcel(Parcel source) {
            return new BaseToDoMonthModel(source);
        }

        @Override
        public BaseToDoMonthModel[] newArray(int size) {
            return new BaseToDoMonthModel[size];
        }
    };
}

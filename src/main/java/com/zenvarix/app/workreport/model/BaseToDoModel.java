package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseToDoModel implements Parcelable {
    /**
     * Each bucket is parcelled with writeParcelable, so any of them may be null and is restored as
     * null.
     */
    public ToDoBean overdue, today, ongoing,toBegin;

    public BaseToDoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.overdue, flags);
        dest.writeParcelable(this.today, flags);
        dest.writeParcelable(this.ongoing, flags);
        dest.writeParcelable(this.toBegin, flags);
    }

    protected BaseToDoModel(Parcel in) {
        this.overdue = in.readParcelable(ToDoBean.class.getClassLoader());
        this.today = in.readParcelable(ToDoBean.class.getClassLoader());
        this.ongoing = in.readParcelable(ToDoBean.class.getClassLoader());
        this.toBegin = in.readParcelable(ToDoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BaseToDoModel> CREATOR = new Parcelable.Creator<BaseToDoModel>() {
        @Override
        public BaseToDoModel createFromParcel(Parcel source) {
            return new BaseToDoModel(source);
        }

        @Override
        public BaseToDoModel[] newArray(int size) {
            return new BaseToDoModel[size];
        }
    };
}

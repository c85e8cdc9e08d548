/*
 * Groups four TaskBean values, overdue, today, ongoing and toBegin, and carries them through an
 * Android Parcel. writeToParcel writes each one with writeParcelable, and the Parcel constructor
 * reads them back in the same fixed order, so adding or moving a field means changing both methods
 * together.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseTaskModel implements Parcelable {
    public TaskBean overdue, today, ongoing, toBegin;

    public BaseTaskModel() {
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

    protected BaseTaskModel(Parcel in) {
        // readParcelable returns null for a field that was written as null, so any of the four may
        // be null after a round trip; the order here must match the four writes exactly.
        this.overdue = in.readParcelable(TaskBean.class.getClassLoader());
        this.today = in.readParcelable(TaskBean.class.getClassLoader());
        this.ongoing = in.readParcelable(TaskBean.class.getClassLoader());
        this.toBegin = in.readParcelable(TaskBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BaseTaskModel> CREATOR = new Parcelable.Creator<BaseTaskModel>() {
        @Override
        public BaseTaskModel createFromParcel(Parcel source) {
            return new BaseTaskModel(source);
        }

        @Override
        public BaseTaskModel[] newArray(int size) {
            return new BaseTaskModel[size];
        }
    };
}

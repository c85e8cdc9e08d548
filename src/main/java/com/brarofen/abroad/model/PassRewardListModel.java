/*
 * Groups a total, a list of PassRewardModel entries and one PassRewardRecordModel, and parcels
 * them in that order: int, typed list, then the nested parcelable.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PassRewardListModel implements Parcelable {


    public int total;
    public List<PassRewardModel> list;
    public PassRewardRecordModel record;

    public PassRewardListModel() {
    }

    /**
     * Fills an existing instance using the same three reads as the Parcel constructor. This
     * method, the constructor and writeToParcel must all keep the order total, list, record.
     */
    public void readFromParcel(Parcel source) {
        this.total = source.readInt();
        this.list = source.createTypedArrayList(PassRewardModel.CREATOR);
        this.record = source.readParcelable(PassRewardRecordModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.total);
        parcel.writeTypedList(this.list);
        // writeParcelable stores the record's class name first. A null record is written as a null
        // marker and read back as null.
        parcel.writeParcelable(this.record, i);
    }

    protected PassRewardListModel(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(PassRewardModel.CREATOR);
        this.record = in.readParcelable(PassRewardRecordModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<PassRewardListModel> CREATOR = new Parcelable.Creator<PassRewardListModel>() {
        @Override
        public PassRewardListModel createFromParcel(Parcel source) {
            return new PassRewardListModel(source);
        }

        @Override
        public PassRewardListModel[] newArray(int size) {
            return new PassRewardListModel[size];
        }
    };
}

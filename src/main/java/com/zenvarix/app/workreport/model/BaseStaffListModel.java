/*
 * Pairs a count with a list of StaffInfo items and carries both through an Android Parcel, count
 * first and then the typed list. The Parcel constructor reads them in that same order for the
 * CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseStaffListModel implements Parcelable {
    public int count;
    public List<StaffInfo> staffInfoResList;

    public BaseStaffListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeTypedList(this.staffInfoResList);
    }

    protected BaseStaffListModel(Parcel in) {
        // count is stored on its own and is not taken from the list size, so the two can differ
        // after a round trip.
        this.count = in.readInt();
        this.staffInfoResList = in.createTypedArrayList(StaffInfo.CREATOR);
    }

    public static final Parcelable.Creator<BaseStaffListModel> CREATOR = new Parcelable.Creator<BaseStaffListModel>() {
        @Override
        public BaseStaffListModel createFromParcel(Parcel source) {
            return new BaseStaffListModel(source);
        }

        @Override
        public BaseStaffListModel[] newArray(int size) {
            return new BaseStaffListModel[size];
        }
    };
}

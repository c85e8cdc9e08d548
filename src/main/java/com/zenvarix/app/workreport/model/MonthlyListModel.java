/*
 * Pairs a list of monthly items with an int still value and parcels them, list first.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MonthlyListModel implements Parcelable {
    public List<MonthlyItem> list;
    public int still;

    public MonthlyListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list round-trips as null, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(list);
        dest.writeInt(this.still);
    }

    protected MonthlyListModel(Parcel in) {
        list = in.createTypedArrayList(MonthlyItem.CREATOR);
        still = in.readInt();
    }

    public static final Parcelable.Creator<MonthlyListModel> CREATOR = new Parcelable.Creator<MonthlyListModel>() {
        @Override
        public MonthlyListModel createFromParcel(Parcel source) {
            return new MonthlyListModel(source);
        }

        @Override
        public MonthlyListModel[] newArray(int size) {
            return new MonthlyListModel[size];
        }
    };
}

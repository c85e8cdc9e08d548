/*
 * Parcelable holder for a list of daily items plus the still counter, written and read in the
 * order list, then still. These two entries use the same encoding and order as the first two
 * entries of a DailyList parcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DailyListModel implements Parcelable {
    public List<DailyItem> list;
    /**
     * Plain int copied as is; a new instance starts at 0.
     */
    public int still;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.still);
    }

    public DailyListModel() {
    }

    protected DailyListModel(Parcel in) {
        this.list = in.createTypedArrayList(DailyItem.CREATOR);
        this.still = in.readInt();
    }

    public static final Parcelable.Creator<DailyListModel> CREATOR = new Parcelable.Creator<DailyListModel>() {
        @Override
        public DailyListModel createFromParcel(Parcel source) {
            return new DailyListModel(source);
        }

        @Override
        public DailyListModel[] newArray(int size) {
            return new DailyListModel[size];
        }
    };
}

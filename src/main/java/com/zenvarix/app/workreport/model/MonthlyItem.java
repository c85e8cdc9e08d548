/*
 * Groups a list of weekly items under a title for one month and parcels both, using WeeklyItem's
 * creator for each weekly entry.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MonthlyItem implements Parcelable {
    public ArrayList<WeeklyItem> content;
    public String title;

    public MonthlyItem(Parcel in) {
        // Content is read before title because writeToParcel writes the typed list first. A null
        // list comes back as null.
        this.content = in.createTypedArrayList(WeeklyItem.CREATOR);
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.content);
        dest.writeString(this.title);
    }

    public static final Creator<MonthlyItem> CREATOR = new Creator<MonthlyItem>() {
        @Override
        public MonthlyItem createFromParcel(Parcel in) {
            return new MonthlyItem(in);
        }

        @Override
        public MonthlyItem[] newArray(int size) {
            return new MonthlyItem[size];
        }
    };

    public MonthlyItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

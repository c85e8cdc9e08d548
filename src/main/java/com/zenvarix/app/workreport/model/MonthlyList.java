/*
 * Bundles monthly items, a list of header entries, an int still value and a TemplateData object
 * into one parcelable unit. The read order in the Parcel constructor matches the write order
 * exactly.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MonthlyList implements Parcelable {
    public ArrayList<MonthlyItem> list;
    public ArrayList<HeaderModel> add_icon;
    public int still=0;
    public TemplateData temp;

    public MonthlyList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeTypedList(add_icon);
        dest.writeInt(this.still);
        // writeParcelable records the object's class, so readParcelable can find its creator
        // through TemplateData's class loader. A null temp is written as null and read back as
        // null.
        dest.writeParcelable(temp, flags);
    }

    public MonthlyList(Parcel in) {
        // Reads in the write order: items, headers, still, then template.
        this.list = in.createTypedArrayList(MonthlyItem.CREATOR);
        this.add_icon = in.createTypedArrayList(HeaderModel.CREATOR);
        this.still = in.readInt();
        this.temp=in.readParcelable(TemplateData.class.getClassLoader());
    }

    public static final Creator<MonthlyList> CREATOR = new Creator<MonthlyList>() {
        @Override
        public MonthlyList createFromParcel(Parcel source) {
            return new MonthlyList(source);
        }

        @Override
        public MonthlyList[] newArray(int size) {
            return new MonthlyList[size];
        }
    };
}

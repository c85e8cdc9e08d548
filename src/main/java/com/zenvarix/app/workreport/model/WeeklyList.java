/*
 * Holds a page of weekly items, a flag for whether more remain, a list of header models and a
 * template, and parcels them. The write order is items, flag, headers, then template, which
 * differs from the order the fields are declared. The Parcel constructor follows the write order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WeeklyList implements Parcelable {
    public ArrayList<WeeklyItem> list;
    public ArrayList<HeaderModel> add_icon;
    public int still = 0;   // 0标示是已加载完毕，1表示还需加载
    public TemplateData temp;

    public static final Creator<WeeklyList> CREATOR = new Creator<WeeklyList>() {
        @Override
        public WeeklyList createFromParcel(Parcel source) {
            return new WeeklyList(source);
        }

        @Override
        public WeeklyList[] newArray(int size) {
            return new WeeklyList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public WeeklyList() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(still);
        dest.writeTypedList(add_icon);
        dest.writeParcelable(this.temp, flags);
    }

    public WeeklyList(Parcel in) {
        list = in.createTypedArrayList(WeeklyItem.CREATOR);
        still = in.readInt();
        // The headers are read after still because writeToParcel writes them after it. Reading in
        // declaration order would treat the flag's int as the start of the header list.
        add_icon = in.createTypedArrayList(HeaderModel.CREATOR);
        temp = in.readParcelable(TemplateData.class.getClassLoader());
    }
}

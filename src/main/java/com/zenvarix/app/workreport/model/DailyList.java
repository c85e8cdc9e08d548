/*
 * Bundles a page of daily items with the chosen icons, a template and the still counter. They are
 * parcelled in the order list, still, add_icon, temp, which differs from declaration order, and
 * the Parcel constructor reads them back in exactly that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DailyList implements Parcelable {
    public ArrayList<DailyItem> list;
    public ArrayList<HeaderModel> add_icon;//选中工作类型icon图标
    public TemplateData temp;
    public int still =0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length and comes back from createTypedArrayList as null,
        // not as an empty list.
        dest.writeTypedList(this.list);
        dest.writeInt(this.still);
        dest.writeTypedList(this.add_icon);
        // writeParcelable records the class name so the reader can rebuild temp with
        // TemplateData's class loader; a null temp stays null.
        dest.writeParcelable(this.temp,flags);
    }

    public DailyList() {
    }

    public DailyList(Parcel in) {
        this.list = in.createTypedArrayList(DailyItem.CREATOR);
        this.still = in.readInt();
        this.add_icon =in.createTypedArrayList(HeaderModel.CREATOR);
        this.temp = in.readParcelable(TemplateData.class.getClassLoader());
    }

    public static final Parcelable.Creator<DailyList> CREATOR = new Parcelable.Creator<DailyList>() {
        @Override
        public DailyList createFromParcel(Parcel source) {
            return new DailyList(source);
        }

        @Override
        public DailyList[] newArray(int size) {
            return new DailyList[size];
        }
    };
}

/*
 * Holds a list of shop entries and a total count, parceled as the typed list followed by the int.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VisitShopData implements Parcelable {
    public ArrayList<VisitShopInfo> list;
    /**
     * Stored and parceled apart from the list and never computed from its size, so it can differ
     * from list.size().
     */
    public int total;

    public static final Creator<VisitShopData> CREATOR = new Creator<VisitShopData>() {
        @Override
        public VisitShopData createFromParcel(Parcel source) {
            return new VisitShopData(source);
        }

        @Override
        public VisitShopData[] newArray(int size) {
            return new VisitShopData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public VisitShopData() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(this.total);
    }

    /**
     * Rebuilds each shop through VisitShopInfo.CREATOR before reading total, which mirrors the
     * write order.
     */
    protected VisitShopData(Parcel in) {
        this.list = in.createTypedArrayList(VisitShopInfo.CREATOR);
        this.total = in.readInt();
    }
}

/*
 * Wraps a list of map visit points so the whole list travels in one Parcel, and leaves each
 * element's parceling to MapVisitItem's own writeToParcel and CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListMapPotModel implements Parcelable {
    public List<MapVisitItem> list;

    public ListMapPotModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createTypedArrayList then returns null rather
        // than an empty list.
        dest.writeTypedList(list);
    }

    protected ListMapPotModel(Parcel in) {
        list = in.createTypedArrayList(MapVisitItem.CREATOR);
    }

    public static final Creator<ListMapPotModel> CREATOR = new Creator<ListMapPotModel>() {
        @Override
        public ListMapPotModel createFromParcel(Parcel source) {
            return new ListMapPotModel(source);
        }

        @Override
        public ListMapPotModel[] newArray(int size) {
            return new ListMapPotModel[size];
        }
    };
}

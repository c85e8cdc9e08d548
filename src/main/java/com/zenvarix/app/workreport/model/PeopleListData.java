/*
 * Carries a list of PeopleItem entries together with a total count through a Parcel, writing the
 * list before the total.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PeopleListData implements Parcelable {
    public ArrayList<PeopleItem> list;
    /**
     * total
     */
    public int total;


    public PeopleListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class name per item, so the reader rebuilds items with
        // PeopleItem.CREATOR. A null list is written as null and read back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected PeopleListData(Parcel in) {
        this.list = in.createTypedArrayList(PeopleItem.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<PeopleListData> CREATOR = new Parcelable.Creator<PeopleListData>() {
        @Override
        public PeopleListData createFromParcel(Parcel source) {
            return new PeopleListData(source);
        }

        @Override
        public PeopleListData[] newArray(int size) {
            return new PeopleListData[size];
        }
    };
}

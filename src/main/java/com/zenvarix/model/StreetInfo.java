/*
 * A parent id with the list of Street entries under it, parcelled as one unit. The Parcel
 * constructor reads parent_id and then the list, matching writeToParcel. It rebuilds each element
 * through Street.CREATOR, so Street's own read and write order is part of this class's parcel
 * layout too.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StreetInfo implements Parcelable {
    public String parent_id;
    public ArrayList<Street> list;
    public StreetInfo(){

    }
    protected StreetInfo(Parcel in) {
        parent_id = in.readString();
        list = in.createTypedArrayList(Street.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parent_id);
        dest.writeTypedList(list);
    }

    public static final Creator<StreetInfo> CREATOR = new Creator<StreetInfo>() {
        @Override
        public StreetInfo createFromParcel(Parcel in) {
            return new StreetInfo(in);
        }

        @Override
        public StreetInfo[] newArray(int size) {
            return new StreetInfo[size];
        }
    };
}

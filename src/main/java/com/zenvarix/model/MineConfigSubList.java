/*
 * Wraps a list of MineConfigItem so the whole group can be passed as a single Parcelable. The list
 * is written with writeTypedList and read back with MineConfigItem.CREATOR.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MineConfigSubList implements Parcelable {
    public ArrayList<MineConfigItem> sub_list;

    public MineConfigSubList(){}

    protected MineConfigSubList(Parcel in) {
        sub_list = in.createTypedArrayList(MineConfigItem.CREATOR);
    }

    public static final Creator<MineConfigSubList> CREATOR = new Creator<MineConfigSubList>() {
        @Override
        public MineConfigSubList createFromParcel(Parcel in) {
            return new MineConfigSubList(in);
        }

        @Override
        public MineConfigSubList[] newArray(int size) {
            return new MineConfigSubList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null sub_list is allowed here; createTypedArrayList then gives back null instead of an
        // empty list.
        dest.writeTypedList(sub_list);
    }
}

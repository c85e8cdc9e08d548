/*
 * Holds an old and a new list of strings and round-trips both through a Parcel, with the old list
 * first.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AreaControlData implements Parcelable {
    public ArrayList<String> oldList;
    public ArrayList<String> newList;

    /**
     * Fills an existing object from a Parcel in the same order as the Parcel constructor and
     * replaces both lists with new ones read from it. The Parcel must be positioned at data
     * written by writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.oldList = parcel.createStringArrayList();
        this.newList = parcel.createStringArrayList();
    }

    public AreaControlData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.oldList);
        dest.writeStringList(this.newList);
    }

    protected AreaControlData(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so either list
        // can come back null.
        this.oldList = in.createStringArrayList();
        this.newList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AreaControlData> CREATOR = new Parcelable.Creator<AreaControlData>() {
        @Override
        public AreaControlData createFromParcel(Parcel source) {
            return new AreaControlData(source);
        }

        @Override
        public AreaControlData[] newArray(int size) {
            return new AreaControlData[size];
        }
    };
}

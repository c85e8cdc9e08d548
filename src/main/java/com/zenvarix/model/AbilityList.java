/*
 * Wraps a total score string and a list of AbilityDecs groups so the whole tree can travel in one
 * Parcel. Each nested group is flattened by its own writeToParcel and rebuilt through
 * AbilityDecs.CREATOR.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AbilityList implements Parcelable {
    public String all_score = "";
    public ArrayList<AbilityDecs> ovell = new ArrayList<>();

    public AbilityList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.all_score);
        // Must stay after all_score, because the Parcel constructor reads the two fields in this
        // same order.
        dest.writeTypedList(this.ovell);
    }

    public AbilityList(Parcel in) {
        this.all_score = in.readString();
        this.ovell = in.createTypedArrayList(AbilityDecs.CREATOR);
    }

    public static final Parcelable.Creator<AbilityList> CREATOR = new Parcelable.Creator<AbilityList>() {
        @Override
        public AbilityList createFromParcel(Parcel source) {
            return new AbilityList(source);
        }

        @Override
        public AbilityList[] newArray(int size) {
            return new AbilityList[size];
        }
    };
}

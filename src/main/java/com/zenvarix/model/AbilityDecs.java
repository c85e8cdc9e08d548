/*
 * Holds one scoring group as strings plus its nested AbilityScore entries, and flattens itself
 * into an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor must keep the same field order, because the reader takes values by position. CREATOR
 * is what Parcel uses to rebuild instances, including when they are nested inside AbilityList.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AbilityDecs implements Parcelable {
    public String name = "";
    public String score = "";
    public String son_name = "";
    public String per = "";
    public String scorePercent = "";
    public String scoreToTal = "";
    /**
     * Starts as an empty list rather than null. After unparceling it holds whatever list was
     * written, which is null if detail was set to null before writing.
     */
    public ArrayList<AbilityScore> detail = new ArrayList<>();

    public AbilityDecs() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.score);
        dest.writeString(this.son_name);
        dest.writeString(this.per);
        dest.writeString(this.scorePercent);
        dest.writeString(this.scoreToTal);
        // Each element is written through AbilityScore.writeToParcel, so the list must be read
        // back with AbilityScore.CREATOR, as the constructor below does.
        dest.writeTypedList(detail);
    }

    protected AbilityDecs(Parcel in) {
        this.name = in.readString();
        this.score = in.readString();
        this.son_name = in.readString();
        this.per = in.readString();
        this.scorePercent = in.readString();
        this.scoreToTal = in.readString();
        this.detail = in.createTypedArrayList(AbilityScore.CREATOR);
    }

    public static final Parcelable.Creator<AbilityDecs> CREATOR = new Parcelable.Creator<AbilityDecs>() {
        @Override
        public AbilityDecs createFromParcel(Parcel source) {
            return new AbilityDecs(source);
        }

        @Override
        public AbilityDecs[] newArray(int size) {
            return new AbilityDecs[size];
        }
    };
}

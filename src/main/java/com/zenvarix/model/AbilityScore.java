/*
 * Holds one scored item as five strings and writes them to a Parcel in a fixed order, which the
 * Parcel constructor reads back in the same order. AbilityDecs keeps lists of these and rebuilds
 * them through CREATOR.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AbilityScore implements Parcelable {

    /**
     * The fields default to empty strings, but unparceling replaces them with whatever was
     * written, including null.
     */
    public String name = "";
    public String score = "";
    public String son_name = "";
    public String per = "";
    public String scorePercent = "";

    public AbilityScore() {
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
    }

    protected AbilityScore(Parcel in) {
        this.name = in.readString();
        this.score = in.readString();
        this.son_name = in.readString();
        this.per = in.readString();
        this.scorePercent = in.readString();
    }

    public static final Parcelable.Creator<AbilityScore> CREATOR = new Parcelable.Creator<AbilityScore>() {
        @Override
        public AbilityScore createFromParcel(Parcel source) {
            return new AbilityScore(source);
        }

        @Override
        public AbilityScore[] newArray(int size) {
            return new AbilityScore[size];
        }
    };
}

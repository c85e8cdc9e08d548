/*
 * A pair of strings, name and value, that can be written to an Android Parcel and rebuilt from it;
 * either string may be null and stays null through the round trip.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NameValue implements Parcelable {
    public String name;
    public String value;

    public NameValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * Reads name before value, matching writeToParcel, because a Parcel stores values only by
     * position and not by field name.
     */
    protected NameValue(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<NameValue> CREATOR = new Parcelable.Creator<NameValue>() {
        @Override
        public NameValue createFromParcel(Parcel source) {
            return new NameValue(source);
        }

        @Override
        public NameValue[] newArray(int size) {
            return new NameValue[size];
        }
    };
}

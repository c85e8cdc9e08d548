/*
 * Holds a single Android jump URL and parcels it as one string.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PassRewardRecordModel implements Parcelable {

    public String androidJumpUrl;

    public PassRewardRecordModel() {}

    protected PassRewardRecordModel(Parcel in) {
        this.androidJumpUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the field on an existing instance with the same single read as the Parcel constructor,
     * so a URL written as null is read back as null.
     */
    public void readFromParcel(Parcel source) {
        this.androidJumpUrl = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidJumpUrl);
    }

    public static final Parcelable.Creator<PassRewardRecordModel> CREATOR = new Parcelable.Creator<PassRewardRecordModel>() {
        @Override
        public PassRewardRecordModel createFromParcel(Parcel source) {
            return new PassRewardRecordModel(source);
        }

        @Override
        public PassRewardRecordModel[] newArray(int size) {
            return new PassRewardRecordModel[size];
        }
    };
}

/*
 * Parcelable wrapper for a list of strings, sent with writeStringList.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ApprovalImages implements Parcelable {

    public ArrayList<String> list;

    public ApprovalImages() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites list with a new one read from the parcel, as the Parcel constructor does; a list
     * written as null reads back as null, and an empty one as an empty list.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.list);
    }

    protected ApprovalImages(Parcel in) {
        this.list = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ApprovalImages> CREATOR = new Parcelable.Creator<ApprovalImages>() {
        @Override
        public ApprovalImages createFromParcel(Parcel source) {
            return new ApprovalImages(source);
        }

        @Override
        public ApprovalImages[] newArray(int size) {
            return new ApprovalImages[size];
        }
    };
}

/*
 * Carries a title and a list of PeopleItem entries between Android components by flattening them
 * into a Parcel; writeToParcel and the Parcel constructor must handle the fields in the same
 * order, title first and then the list.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReceiverUserData implements Parcelable {

    public String title;
    public ArrayList<PeopleItem> userList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.userList);
    }

    public ReceiverUserData() {
    }

    protected ReceiverUserData(Parcel in) {
        this.title = in.readString();
        // A null list is written by writeTypedList as a count of -1, so createTypedArrayList
        // returns null here rather than an empty list.
        this.userList = in.createTypedArrayList(PeopleItem.CREATOR);
    }

    public static final Parcelable.Creator<ReceiverUserData> CREATOR = new Parcelable.Creator<ReceiverUserData>() {
        @Override
        public ReceiverUserData createFromParcel(Parcel source) {
            return new ReceiverUserData(source);
        }

        @Override
        public ReceiverUserData[] newArray(int size) {
            return new ReceiverUserData[size];
        }
    };
}

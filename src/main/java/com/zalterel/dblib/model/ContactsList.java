/*
 * Parcelable wrapper that lets a whole list of CustomerContact travel as one value. The list is
 * written with writeTypedList and rebuilt with CustomerContact.CREATOR. A null list is written as
 * a null marker and comes back null, while an empty list comes back empty.
 */
package com.zalterel.dblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactsList implements Parcelable {

    public ArrayList<CustomerContact> list;

    public ContactsList(Parcel in) {
        list = in.createTypedArrayList(CustomerContact.CREATOR);
    }

    public ContactsList() {

    }

    public static final Creator<ContactsList> CREATOR = new Creator<ContactsList>() {
        @Override
        public ContactsList createFromParcel(Parcel in) {
            return new ContactsList(in);
        }

        @Override
        public ContactsList[] newArray(int size) {
            return new ContactsList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}

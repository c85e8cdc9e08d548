/*
 * Wraps a list of SubAccItem so that it can travel as one Parcelable. The list is its only field,
 * written with writeTypedList and rebuilt with SubAccItem.CREATOR.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomerSubAccList implements Parcelable {
    public ArrayList<SubAccItem> list;

    public CustomerSubAccList() {
    }


    /**
     * A null list is not special-cased here, so it goes through createTypedArrayList as is.
     */
    public CustomerSubAccList(Parcel in) {
        this.list = in.createTypedArrayList(SubAccItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<CustomerSubAccList> CREATOR = new Parcelable.Creator<CustomerSubAccList>() {
        @Override
        public CustomerSubAccList createFromParcel(Parcel source) {
            return new CustomerSubAccList(source);
        }

        @Override
        public CustomerSubAccList[] newArray(int size) {
            return new CustomerSubAccList[size];
        }
    };
}

/*
 * One page of customers, made of the CustomerModel list and a total, which is parceled list first
 * and count second and read back in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomerList implements Parcelable {
    public ArrayList<CustomerModel> list;
    /**
     * Stored apart from list.size(); nothing here keeps the two equal.
     */
    public int total;

    public CustomerList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    public CustomerList(Parcel in) {
        this.list = in.createTypedArrayList(CustomerModel.CREATOR);
        this.total = in.readInt();
    }

    public static final Creator<CustomerList> CREATOR = new Creator<CustomerList>() {
        @Override
        public CustomerList createFromParcel(Parcel source) {
            return new CustomerList(source);
        }

        @Override
        public CustomerList[] newArray(int size) {
            return new CustomerList[size];
        }
    };
}

/*
 * Carries a plain list of strings through a Parcel, written with writeStringList and read with
 * createStringArrayList, so no element class or creator is involved.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerRemindData implements Parcelable {
    public List<String> list;

    public CustomerRemindData() {
    }

    public static final Creator<CustomerRemindData> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerRemindData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerRemindData[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.list);
    }

    protected CustomerRemindData(Parcel parcel) {
        // Returns a fresh ArrayList holding the strings in written order. Null elements survive as
        // null, and a null list reads back as null.
        this.list = parcel.createStringArrayList();
    }
}

/*
 * Bundles a list of CustomerBusinessBean for Parcel transport, writing it as a typed list and
 * rebuilding it with CustomerBusinessBean.CREATOR.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerBusinessData implements Parcelable {
    public List<CustomerBusinessBean> list;


    public CustomerBusinessData() {
    }

    public static final Creator<CustomerBusinessData> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerBusinessData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerBusinessData[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.list);
    }

    protected CustomerBusinessData(Parcel parcel) {
        // createTypedArrayList returns a new ArrayList, or null when the writer's list was null.
        // Each element is built by CustomerBusinessBean's Parcel constructor in the order it was
        // written.
        this.list = parcel.createTypedArrayList(CustomerBusinessBean.CREATOR);
    }
}

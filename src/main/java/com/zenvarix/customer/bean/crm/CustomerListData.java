/*
 * Wraps a list of CustomerBean for Parcel transport, writing it with writeTypedList and rebuilding
 * it with CustomerBean.CREATOR.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.customer.model.CustomerBean;

import java.util.List;

public class CustomerListData implements Parcelable {
    public List<CustomerBean> list;

    public CustomerListData() {
    }

    public static final Creator<CustomerListData> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerListData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerListData[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the size and then each element's own fields without its class
        // name, which is why the reader must name CustomerBean.CREATOR explicitly. A null list is
        // written as a marker and reads back as null.
        parcel.writeTypedList(this.list);
    }

    protected CustomerListData(Parcel parcel) {
        this.list = parcel.createTypedArrayList(CustomerBean.CREATOR);
    }
}

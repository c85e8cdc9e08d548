/*
 * Pairs a title with a value, both kept as strings, so any figure the sender formats is shown and
 * parceled as given with no numeric parsing here. The two strings travel title first, then value,
 * and the Parcel constructor reads them in that order.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerStatisticBean implements Parcelable {
    public String title;
    public String value;

    public CustomerStatisticBean() {

    }

    public static final Creator<CustomerStatisticBean> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerStatisticBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerStatisticBean[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.value);
    }

    protected CustomerStatisticBean(Parcel parcel) {
        this.title = parcel.readString();
        this.value = parcel.readString();
    }
}

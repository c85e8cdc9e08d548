/*
 * Summarises one business item for a customer: its name and number, the name of its current status
 * step, and progress as a current step out of a total step count. All of it is passed through a
 * Parcel.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerBusinessBean implements Parcelable {

    public String businessName;
    public String statusStepName;
    public int totalStepNo;
    /**
     * Paired with totalStepNo; for example, 2 and 5 mean the second of five steps. Both are plain
     * ints that the class stores as given.
     */
    public int currentStepNo;
    public String businessNo;


    public CustomerBusinessBean() {
    }

    public static final Creator<CustomerBusinessBean> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerBusinessBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerBusinessBean[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The two ints sit between the first two strings and the last string. The Parcel
        // constructor reads the same sequence, and a mismatch would shift every later value.
        parcel.writeString(this.businessName);
        parcel.writeString(this.statusStepName);
        parcel.writeInt(this.totalStepNo);
        parcel.writeInt(this.currentStepNo);
        parcel.writeString(this.businessNo);
    }

    protected CustomerBusinessBean(Parcel parcel) {
        this.businessName = parcel.readString();
        this.statusStepName = parcel.readString();
        this.totalStepNo = parcel.readInt();
        this.currentStepNo = parcel.readInt();
        this.businessNo = parcel.readString();
    }
}

/*
 * Couples a header string with one CustomerApplyBean.ListBean and carries both through a Parcel,
 * header first and then the record.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerApplyEntity implements Parcelable {
    public String header;
    public CustomerApplyBean.ListBean data;

    public CustomerApplyEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.header);
        // writeParcelable stores the record's class name, so the reader passes ListBean's class
        // loader to find it; a null data reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected CustomerApplyEntity(Parcel in) {
        this.header = in.readString();
        this.data = in.readParcelable(CustomerApplyBean.ListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CustomerApplyEntity> CREATOR = new Parcelable.Creator<CustomerApplyEntity>() {
        @Override
        public CustomerApplyEntity createFromParcel(Parcel source) {
            return new CustomerApplyEntity(source);
        }

        @Override
        public CustomerApplyEntity[] newArray(int size) {
            return new CustomerApplyEntity[size];
        }
    };
}

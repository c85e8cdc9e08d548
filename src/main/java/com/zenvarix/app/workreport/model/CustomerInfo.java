/*
 * Holds one customer's name, number, address and a checked flag, and flattens them into an Android
 * Parcel so instances can move between components. writeToParcel emits the four fields in a fixed
 * order, and both the Parcel constructor used by CREATOR and readFromParcel read them back in that
 * same order, so any field added or moved must be changed in all three places together.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerInfo implements Parcelable{
    private String customerName;
    private String customerNo;
    private String address;
    /**
     * Selection state kept alongside the data; it is parcelled as a single byte, 1 for true and 0
     * for false.
     */
    private boolean isChecked;

    public CustomerInfo() {
    }

    /**
     * Refills an existing instance from a parcel with the same read order as the Parcel
     * constructor; a byte of 0 gives false and any other value gives true.
     */
    public void readFromParcel(Parcel source) {
        this.customerName = source.readString();
        this.customerNo = source.readString();
        this.address = source.readString();
        this.isChecked = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerName);
        dest.writeString(this.customerNo);
        dest.writeString(this.address);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected CustomerInfo(Parcel in) {
        this.customerName = in.readString();
        this.customerNo = in.readString();
        this.address = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CustomerInfo> CREATOR = new Parcelable.Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel source) {
            return new CustomerInfo(source);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };

    public boolean getChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

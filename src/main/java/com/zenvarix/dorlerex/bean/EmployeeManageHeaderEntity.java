/*
 * Carries a header title and a red-point flag through a Parcel. A public readFromParcel refills an
 * existing instance in the same order the Parcel constructor uses.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeManageHeaderEntity implements Parcelable {

    public String title;
    public boolean showRedPoint;

    /**
     * Must read the title before the flag, matching writeToParcel; any byte other than 0 is taken
     * as true.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.showRedPoint = source.readByte() != 0;
    }


    public EmployeeManageHeaderEntity(String title, boolean showRedPoint) {
        this.title = title;
        this.showRedPoint = showRedPoint;
    }

    public EmployeeManageHeaderEntity() {
    }

    protected EmployeeManageHeaderEntity(Parcel in) {
        this.title = in.readString();
        this.showRedPoint = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The flag travels as one byte, 1 for true and 0 for false, which both readers turn back
        // into a boolean.
        dest.writeByte(this.showRedPoint ? (byte) 1 : (byte) 0);
    }

    public static final Creator<EmployeeManageHeaderEntity> CREATOR = new Creator<EmployeeManageHeaderEntity>() {
        @Override
        public EmployeeManageHeaderEntity createFromParcel(Parcel source) {
            return new EmployeeManageHeaderEntity(source);
        }

        @Override
        public EmployeeManageHeaderEntity[] newArray(int size) {
            return new EmployeeManageHeaderEntity[size];
        }
    };
}

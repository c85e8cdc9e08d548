/*
 * Pairs a numeric user type with its name and moves them through a Parcel, int first then string,
 * in writeToParcel, the Parcel constructor and readFromParcel alike.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeTypeBean implements Parcelable {
    /**
     * Defaults to -1, so an instance built with the no-arg constructor holds no real type code
     * until one is set.
     */
    public int userType = -1;          //员工类型（身份）编码
    public String userTypeName = "";   //员工类型（身份）名称

    public EmployeeTypeBean() {
    }

    /**
     * Overwrites both fields of an existing object; the parcel must have been written by
     * writeToParcel so that the int comes before the string.
     */
    public void readFromParcel(Parcel source) {
        this.userType = source.readInt();
        this.userTypeName = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userType);
        dest.writeString(this.userTypeName);
    }

    protected EmployeeTypeBean(Parcel in) {
        this.userType = in.readInt();
        this.userTypeName = in.readString();
    }

    public static final Creator<EmployeeTypeBean> CREATOR = new Creator<EmployeeTypeBean>() {
        @Override
        public EmployeeTypeBean createFromParcel(Parcel source) {
            return new EmployeeTypeBean(source);
        }

        @Override
        public EmployeeTypeBean[] newArray(int size) {
            return new EmployeeTypeBean[size];
        }
    };
}

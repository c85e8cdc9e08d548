/*
 * Pairs an employee's user name with an int sign value and makes the pair parcelable.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LowLevelEmployeeBean implements Parcelable {
    public String user_name;
    public int sign;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name comes first, then sign. The Parcel constructor reads them in that order, so
        // swapping one side would read a string slot as an int.
        dest.writeString(this.user_name);
        dest.writeInt(this.sign);
    }

    public LowLevelEmployeeBean() {
    }

    protected LowLevelEmployeeBean(Parcel in) {
        this.user_name = in.readString();
        this.sign = in.readInt();
    }

    public static final Parcelable.Creator<LowLevelEmployeeBean> CREATOR = new Parcelable.Creator<LowLevelEmployeeBean>() {
        @Override
        public LowLevelEmployeeBean createFromParcel(Parcel source) {
            return new LowLevelEmployeeBean(source);
        }

        @Override
        public LowLevelEmployeeBean[] newArray(int size) {
            return new LowLevelEmployeeBean[size];
        }
    };
}

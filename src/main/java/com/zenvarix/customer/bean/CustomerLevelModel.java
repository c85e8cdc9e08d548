/*
 * Wraps the list of customer levels so the whole list can be parcelled in one piece.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerLevelModel implements Parcelable {
    public List<CustomerLevelBean> data;

    public CustomerLevelModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    protected CustomerLevelModel(Parcel in) {
        this.data = in.createTypedArrayList(CustomerLevelBean.CREATOR);
    }

    public static final Parcelable.Creator<CustomerLevelModel> CREATOR = new Parcelable.Creator<CustomerLevelModel>() {
        @Override
        public CustomerLevelModel createFromParcel(Parcel source) {
            return new CustomerLevelModel(source);
        }

        @Override
        public CustomerLevelModel[] newArray(int size) {
            return new CustomerLevelModel[size];
        }
    };
}

/*
 * Wraps a list of CountryBean values so the list can be passed as one Parcelable, writing it with
 * writeTypedList and rebuilding it through CountryBean.CREATOR.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.customer.bean.CountryBean;

import java.util.List;

public class CountryModel implements Parcelable {
    public List<CountryBean> data;

    public CountryModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    protected CountryModel(Parcel in) {
        // A null list on the writing side comes back as null here, not as an empty list.
        this.data = in.createTypedArrayList(CountryBean.CREATOR);
    }

    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel source) {
            return new CountryModel(source);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };
}

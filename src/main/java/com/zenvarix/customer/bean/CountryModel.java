/*
 * Wraps a list of CountryBean for passing in a Parcel: the list is written as a typed list and
 * read back through CountryBean.CREATOR.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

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
        // A null data list is written as a marker and reads back as null, not as an empty list; an
        // empty list stays empty.
        dest.writeTypedList(this.data);
    }

    protected CountryModel(Parcel in) {
        this.data = in.createTypedArrayList(CountryBean.CREATOR);
    }

    public static final Parcelable.Creator<CountryModel> CREATOR = new Parcelable.Creator<CountryModel>() {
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

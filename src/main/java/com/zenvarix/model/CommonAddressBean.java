/*
 * Holds an address as code-and-name pairs for country, province, city, district and street, plus a
 * free-text line, and copies all eleven strings through a Parcel. The constructor reads them in
 * the exact order writeToParcel writes them. Because all fields share one type, a mismatch would
 * not fail but would silently swap values, for example putting a city code into cityName.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonAddressBean implements Parcelable {
    public String countryNo;
    public String countryName;
    public String provinceNo;
    public String provinceName;
    public String cityNo;
    public String cityName;
    public String districtNo;
    public String districtName;
    public String streetNo;
    public String streetName;
    public String address;

    public CommonAddressBean() {
    }

    protected CommonAddressBean(Parcel in) {
        // Each level's code comes before its name, from country down to street, with address last.
        // Keep the same order in writeToParcel.
        countryNo = in.readString();
        countryName = in.readString();
        provinceNo = in.readString();
        provinceName = in.readString();
        cityNo = in.readString();
        cityName = in.readString();
        districtNo = in.readString();
        districtName = in.readString();
        streetNo = in.readString();
        streetName = in.readString();
        address = in.readString();
    }

    public static final Creator<CommonAddressBean> CREATOR = new Creator<CommonAddressBean>() {
        @Override
        public CommonAddressBean createFromParcel(Parcel in) {
            return new CommonAddressBean(in);
        }

        @Override
        public CommonAddressBean[] newArray(int size) {
            return new CommonAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryNo);
        dest.writeString(countryName);
        dest.writeString(provinceNo);
        dest.writeString(provinceName);
        dest.writeString(cityNo);
        dest.writeString(cityName);
        dest.writeString(districtNo);
        dest.writeString(districtName);
        dest.writeString(streetNo);
        dest.writeString(streetName);
        dest.writeString(address);
    }
}

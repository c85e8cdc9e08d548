/*
 * Flat address of four levels, province, city, district and street, each stored as a code and a
 * name. It is parcelable so it can be passed between Android components.
 */
package com.zenvarix.common.Address;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonAddress implements Parcelable {

    /**
     * Any field may be null, because writeString and readString carry null through unchanged.
     */
    public String provinceNo;
    public String provinceName;
    public String cityNo;
    public String cityName;
    public String districtNo;
    public String districtName;
    public String streetNo;
    public String streetName;

    public CommonAddress() {
    }

    /**
     * Fills an existing instance in the order writeToParcel uses. Reading in any other order would
     * shift names into code fields.
     */
    public void readFromParcel(Parcel source) {
        provinceNo = source.readString();
        provinceName = source.readString();
        cityNo = source.readString();
        cityName = source.readString();
        districtNo = source.readString();
        districtName = source.readString();
        streetNo = source.readString();
        streetName = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is province, city, district, street, with the code before the name for each.
        // The Parcel constructor and readFromParcel both depend on this order.
        dest.writeString(this.provinceNo);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityNo);
        dest.writeString(this.cityName);
        dest.writeString(this.districtNo);
        dest.writeString(this.districtName);
        dest.writeString(this.streetNo);
        dest.writeString(this.streetName);
    }

    /**
     * Reads the eight strings in write order. CREATOR uses this constructor.
     */
    protected CommonAddress(Parcel in) {
        this.provinceNo = in.readString();
        this.provinceName = in.readString();
        this.cityNo = in.readString();
        this.cityName = in.readString();
        this.districtNo = in.readString();
        this.districtName = in.readString();
        this.streetNo = in.readString();
        this.streetName = in.readString();
    }

    public static final Creator<CommonAddress> CREATOR = new Creator<CommonAddress>() {
        @Override
        public CommonAddress createFromParcel(Parcel source) {
            return new CommonAddress(source);
        }

        @Override
        public CommonAddress[] newArray(int size) {
            return new CommonAddress[size];
        }
    };
}

/*
 * Holds five address-level IDs as strings, from country down to street, and moves them between
 * Android components as a Parcel. writeToParcel and the protected constructor form a pair: both
 * handle the five strings in the same country-to-street order. A new field must therefore go in at
 * the same position in both methods.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterAddressReqBean implements Parcelable {
    /**
     * countryNo 国家ID
     */
    public String countryNo;
    /**
     * provinceNo 省份ID
     */
    public String provinceNo;
    /**
     * cityNo 城市ID
     */
    public String cityNo;
    /**
     * districtNo 区 ID
     */
    public String districtNo;
    /**
     * streetNo 街道ID
     */
    public String streetNo;

    /**
     * All five IDs start as null; a null ID is written as null and read back as null.
     */
    public FilterAddressReqBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryNo);
        dest.writeString(this.provinceNo);
        dest.writeString(this.cityNo);
        dest.writeString(this.districtNo);
        dest.writeString(this.streetNo);
    }

    protected FilterAddressReqBean(Parcel in) {
        this.countryNo = in.readString();
        this.provinceNo = in.readString();
        this.cityNo = in.readString();
        this.districtNo = in.readString();
        this.streetNo = in.readString();
    }

    /**
     * The framework calls this to turn a Parcel back into an instance through the protected
     * constructor.
     */
    public static final Creator<FilterAddressReqBean> CREATOR = new Creator<FilterAddressReqBean>() {
        @Override
        public FilterAddressReqBean createFromParcel(Parcel source) {
            return new FilterAddressReqBean(source);
        }

        @Override
        public FilterAddressReqBean[] newArray(int size) {
            return new FilterAddressReqBean[size];
        }
    };
}

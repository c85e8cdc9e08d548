/*
 * Models a customer's company: its name, service content and a licence image string, plus a nested
 * address broken down from country to street and a location given as longitude and latitude
 * strings. The outer class writes its two nested beans with writeParcelable and reads them back
 * with readParcelable. Each nested object therefore travels with its class name and is rebuilt
 * through its own CREATOR. Field order in writeToParcel and in the Parcel constructor must match
 * at every level.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerCompanyBean implements Parcelable {
    public String companyName;
    /**
     * May be null. In that case writeParcelable records a null marker and readParcelable returns
     * null, so the address stays absent after a round trip.
     */
    public AddressBean address;
    public LocationBean location;
    public String serviceContent;
    public String licenceImg;


    public CustomerCompanyBean() {
    }

    public static final Creator<CustomerCompanyBean> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerCompanyBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerCompanyBean[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.companyName);
        // The flags argument is passed on to the nested writers, which do not use it in this code.
        parcel.writeParcelable(this.address, i);
        parcel.writeParcelable(this.location, i);
        parcel.writeString(this.serviceContent);
        parcel.writeString(this.licenceImg);
    }

    protected CustomerCompanyBean(Parcel parcel) {
        this.companyName = parcel.readString();
        // The class loader given here must resolve the class name that writeParcelable stored. A
        // loader that cannot see AddressBean would make reading fail.
        this.address = (AddressBean) parcel.readParcelable(AddressBean.class.getClassLoader());
        this.location = (LocationBean) parcel.readParcelable(LocationBean.class.getClassLoader());
        this.serviceContent = parcel.readString();
        this.licenceImg = parcel.readString();
    }

    /**
     * An address split into paired code and name strings for each level (country, province, city,
     * district and street), with a free-text address line last. All eleven strings are parceled in
     * declaration order.
     */
    public static class AddressBean implements Parcelable {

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

        public AddressBean() {
        }

        public static final Creator<AddressBean> CREATOR = new Creator() {

            @Override // android.os.Parcelable.Creator
            public Object createFromParcel(Parcel parcel) {
                return new AddressBean(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public Object[] newArray(int i) {
                return new AddressBean[i];
            }
        };

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.countryNo);
            parcel.writeString(this.countryName);
            parcel.writeString(this.provinceNo);
            parcel.writeString(this.provinceName);
            parcel.writeString(this.cityNo);
            parcel.writeString(this.cityName);
            parcel.writeString(this.districtNo);
            parcel.writeString(this.districtName);
            parcel.writeString(this.streetNo);
            parcel.writeString(this.streetName);
            parcel.writeString(this.address);
        }

        protected AddressBean(Parcel parcel) {
            this.countryNo = parcel.readString();
            this.countryName = parcel.readString();
            this.provinceNo = parcel.readString();
            this.provinceName = parcel.readString();
            this.cityNo = parcel.readString();
            this.cityName = parcel.readString();
            this.districtNo = parcel.readString();
            this.districtName = parcel.readString();
            this.streetNo = parcel.readString();
            this.streetName = parcel.readString();
            this.address = parcel.readString();
        }
    }

    /**
     * Coordinates are kept as strings, not numbers, so they round-trip exactly as received.
     * Longitude is written before latitude and read back in that same order.
     */
    public static class LocationBean implements Parcelable {

        public String longitude;
        public String latitude;

        public LocationBean() {
        }

        public static final Creator<LocationBean> CREATOR = new Creator() {

            @Override // android.os.Parcelable.Creator
            public Object createFromParcel(Parcel parcel) {
                return new LocationBean(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public Object[] newArray(int i) {
                return new LocationBean[i];
            }
        };

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.longitude);
            parcel.writeString(this.latitude);
        }

        protected LocationBean(Parcel parcel) {
            this.longitude = parcel.readString();
            this.latitude = parcel.readString();
        }
    }
}

/*
 * Bundles a reapplication record (contact, Location, address codes and names, service province,
 * and service lists with AddrInfo entries) so it can be passed through a Parcel. writeToParcel and
 * the Parcel constructor handle the nineteen fields in one fixed order, reaching nested types
 * through Location's class loader and AddrInfo.CREATOR. Adding or moving a field means changing
 * both methods at the same position. No field has an initializer, so a default-constructed
 * instance parcels nulls, which the string, list and Parcelable calls write and read back as null.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReapplyContractorsInfo implements Parcelable {

    public int apply_id; //申请ID
    public String contact_name;
    public String contact_mobile;
    public Location location;
    public String code;
    public String province_code;
    public String city_code;
    public String county_code;
    public String street_code;
    public String province_name;
    public String city_name;
    public String county_name;
    public String street_name;
    public String address;
    public String service_province_no;
    public String service_province_name;
    public ArrayList<String> service_items;
    public ArrayList<String> service_area_name;
    public ArrayList<AddrInfo> service_area;

    public ReapplyContractorsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.apply_id);
        parcel.writeString(this.contact_name);
        parcel.writeString(this.contact_mobile);
        // writeParcelable records the concrete class name ahead of the data, and readParcelable in
        // the constructor resolves that name with Location's class loader; a null location is
        // written as a null name and read back as null.
        parcel.writeParcelable(this.location, i);
        parcel.writeString(this.code);
        parcel.writeString(this.province_code);
        parcel.writeString(this.city_code);
        parcel.writeString(this.county_code);
        parcel.writeString(this.street_code);
        parcel.writeString(this.province_name);
        parcel.writeString(this.city_name);
        parcel.writeString(this.county_name);
        parcel.writeString(this.street_name);
        parcel.writeString(this.address);
        parcel.writeString(this.service_province_no);
        parcel.writeString(this.service_province_name);
        // The two string lists are written as count-prefixed strings; createStringArrayList
        // rebuilds each as a new ArrayList, or as null when the count is -1.
        parcel.writeStringList(this.service_items);
        parcel.writeStringList(this.service_area_name);
        // AddrInfo entries are written without class names, so the reader must name
        // AddrInfo.CREATOR explicitly to rebuild them.
        parcel.writeTypedList(service_area);
    }

    /**
     * Reached through CREATOR; it reads exactly in the order writeToParcel writes.
     */
    protected ReapplyContractorsInfo(Parcel parcel) {
        this.apply_id = parcel.readInt();
        this.contact_name = parcel.readString();
        this.contact_mobile = parcel.readString();
        this.location = parcel.readParcelable(Location.class.getClassLoader());
        this.code = parcel.readString();
        this.province_code = parcel.readString();
        this.city_code = parcel.readString();
        this.county_code = parcel.readString();
        this.street_code = parcel.readString();
        this.province_name = parcel.readString();
        this.city_name = parcel.readString();
        this.county_name = parcel.readString();
        this.street_name = parcel.readString();
        this.address = parcel.readString();
        this.service_province_no = parcel.readString();
        this.service_province_name = parcel.readString();
        this.service_items = parcel.createStringArrayList();
        this.service_area_name = parcel.createStringArrayList();
        this.service_area = parcel.createTypedArrayList(AddrInfo.CREATOR);
    }

    public static final Creator<ReapplyContractorsInfo> CREATOR = new Creator<ReapplyContractorsInfo>() {
        @Override
        public ReapplyContractorsInfo createFromParcel(Parcel parcel) {
            return new ReapplyContractorsInfo(parcel);
        }

        @Override
        public ReapplyContractorsInfo[] newArray(int i) {
            return new ReapplyContractorsInfo[i];
        }
    };
}

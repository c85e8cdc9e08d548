/*
 * Holds a contractor profile: contact and address strings, a nested Location, a list of service
 * area names, service text and four CommonImageUrl images. It crosses component boundaries as a
 * Parcelable whose constructor reads in the order writeToParcel writes.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyContractorsInfo implements Parcelable {

    public String contact_name;
    public String contact_mobile;
    public String address;
    public Location location;
    public ArrayList<String> service_area_name;
    public String service_items;
    public String service_province_name;
    public CommonImageUrl industry;
    public CommonImageUrl enterprise;
    public CommonImageUrl design;
    public CommonImageUrl display;

    public MyContractorsInfo() {
    }

    protected MyContractorsInfo(Parcel in) {
        contact_name = in.readString();
        contact_mobile = in.readString();
        address = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
        // createStringArrayList returns null when the list was written as null, so
        // service_area_name may be null after unparceling.
        service_area_name = in.createStringArrayList();
        service_items = in.readString();
        service_province_name = in.readString();
        // The four images are read as industry, enterprise, design, display; since all share one
        // type, swapping two on one side would silently exchange their values instead of failing.
        industry = in.readParcelable(CommonImageUrl.class.getClassLoader());
        enterprise = in.readParcelable(CommonImageUrl.class.getClassLoader());
        design = in.readParcelable(CommonImageUrl.class.getClassLoader());
        display = in.readParcelable(CommonImageUrl.class.getClassLoader());
    }

    public static final Creator<MyContractorsInfo> CREATOR = new Creator<MyContractorsInfo>() {
        @Override
        public MyContractorsInfo createFromParcel(Parcel in) {
            return new MyContractorsInfo(in);
        }

        @Override
        public MyContractorsInfo[] newArray(int size) {
            return new MyContractorsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contact_name);
        dest.writeString(contact_mobile);
        dest.writeString(address);
        // Location must itself be Parcelable; writeParcelable records its class so the reader can
        // rebuild it with the loader passed on the read side.
        dest.writeParcelable(location, flags);
        dest.writeStringList(service_area_name);
        dest.writeString(service_items);
        dest.writeString(service_province_name);
        dest.writeParcelable(industry, flags);
        dest.writeParcelable(enterprise, flags);
        dest.writeParcelable(design, flags);
        dest.writeParcelable(display, flags);
    }
}

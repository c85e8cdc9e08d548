/*
 * Holds one customer record and makes it parcelable so it can travel inside an Intent. The record
 * covers code, names, type, contact details, address, tax-license reference, coordinates and an
 * extra text field. The partner type is an int, with constants for the personal and company
 * values. Coordinates stay as strings and are parsed by whoever reads them. Mobile numbers are a
 * list that is written and read as a string list.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DorleRexInfoBean implements Parcelable {

    /**
     * These are the values expected in partner_type. The field itself accepts any int, and the
     * default constructor leaves it at 0.
     */
    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_COMPANY = 2;

    public String partner_code;
    public String partner_customer_name;
    public int partner_type;
    public String partner_name;
    public String email;
    public List<String> mobile;
    public String intro;
    public String country_name;
    public String city_name;
    public String street_name;
    public String bizfile_tax_license;
    /**
     * Stored as text, so readers must parse it and handle null or non-numeric values.
     */
    public String latitude;
    public String longitude;
    public String partner_ext;

    public DorleRexInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partner_code);
        dest.writeString(this.partner_customer_name);
        dest.writeInt(this.partner_type);
        dest.writeString(this.partner_name);
        dest.writeString(this.email);
        // writeStringList is paired with createStringArrayList on the read side, so a null list
        // round-trips as null.
        dest.writeStringList(this.mobile);
        dest.writeString(this.intro);
        dest.writeString(this.country_name);
        dest.writeString(this.city_name);
        dest.writeString(this.street_name);
        dest.writeString(this.bizfile_tax_license);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.partner_ext);
    }

    /**
     * Reads in write order. The int partner_type sits third, between two strings, so moving its
     * read would misread every later field.
     */
    protected DorleRexInfoBean(Parcel in) {
        this.partner_code = in.readString();
        this.partner_customer_name = in.readString();
        this.partner_type = in.readInt();
        this.partner_name = in.readString();
        this.email = in.readString();
        this.mobile = in.createStringArrayList();
        this.intro = in.readString();
        this.country_name = in.readString();
        this.city_name = in.readString();
        this.street_name = in.readString();
        this.bizfile_tax_license = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.partner_ext = in.readString();
    }

    public static final Parcelable.Creator<DorleRexInfoBean> CREATOR = new Parcelable.Creator<DorleRexInfoBean>() {
        @Override
        public DorleRexInfoBean createFromParcel(Parcel source) {
            return new DorleRexInfoBean(source);
        }

        @Override
        public DorleRexInfoBean[] newArray(int size) {
            return new DorleRexInfoBean[size];
        }
    };
}

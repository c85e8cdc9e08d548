/*
 * Holds two lists of province codes, one for suppliers and one for engineers, and moves them
 * across Parcels in a fixed order: supplier first, then engineer. Neither list has a default, so
 * both start as null.
 */
package com.sydetro.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProvinceNoBean implements Parcelable {

    public List<String> supplier_province_no;
    public List<String> engineer_province_no;

    public ProvinceNoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList accepts null, and the matching createStringArrayList returns null for
        // it, so a null list stays null through a round trip instead of becoming empty.
        dest.writeStringList(this.supplier_province_no);
        dest.writeStringList(this.engineer_province_no);
    }

    /**
     * Must read the supplier list before the engineer list; swapping them would silently exchange
     * the two sets of codes.
     */
    protected ProvinceNoBean(Parcel in) {
        this.supplier_province_no = in.createStringArrayList();
        this.engineer_province_no = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ProvinceNoBean> CREATOR = new Creator<ProvinceNoBean>() {
        @Override
        public ProvinceNoBean createFromParcel(Parcel source) {
            return new ProvinceNoBean(source);
        }

        @Override
        public ProvinceNoBean[] newArray(int size) {
            return new ProvinceNoBean[size];
        }
    };
}

package com.sydetro.customer.model;

import android.os.Parcel;

import com.zenvarix.customer.bean.crm.CustomerCompanyBean;

/**
 * A position abroad as the server takes it: latitude and longitude as decimal strings, like the
 * customer location.
 */
public class AbroadLocation extends CustomerCompanyBean.LocationBean {

    public AbroadLocation() {
    }

    protected AbroadLocation(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<AbroadLocation> CREATOR = new Creator<AbroadLocation>() {
        @Override
        public AbroadLocation createFromParcel(Parcel parcel) {
            return new AbroadLocation(parcel);
        }

        @Override
        public AbroadLocation[] newArray(int size) {
            return new AbroadLocation[size];
        }
    };
}

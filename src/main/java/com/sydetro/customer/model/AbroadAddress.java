package com.sydetro.customer.model;

import android.os.Parcel;

import com.zenvarix.customer.bean.crm.CustomerCompanyBean;

/**
 * Address of an abroad partner, store or applicant: the same country to street code/name pairs
 * and address line as the customer address, sent to the server under the same names.
 */
public class AbroadAddress extends CustomerCompanyBean.AddressBean {

    public AbroadAddress() {
    }

    protected AbroadAddress(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<AbroadAddress> CREATOR = new Creator<AbroadAddress>() {
        @Override
        public AbroadAddress createFromParcel(Parcel parcel) {
            return new AbroadAddress(parcel);
        }

        @Override
        public AbroadAddress[] newArray(int size) {
            return new AbroadAddress[size];
        }
    };
}

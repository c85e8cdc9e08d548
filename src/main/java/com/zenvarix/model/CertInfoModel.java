/*
 * Holds six strings about one certificate and copies them through a Parcel in declaration order,
 * reading them back in that same order. Its layout differs from the one-string nested
 * CertInfoModel in AvailableAuthInfo, so the two are not interchangeable.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 证书类
 */

public class CertInfoModel implements Parcelable {

    public String certDescription;
    public String certId;
    public String certLogo;
    public String certName;
    public String certPre;
    public String certType;

    public CertInfoModel() {
    }

    protected CertInfoModel(Parcel in) {
        // Each readString takes the next string slot, so a new field must be added at the same
        // position here and in writeToParcel. Because every field is a string, a mismatch would
        // swap values without raising an error.
        certDescription = in.readString();
        certId = in.readString();
        certLogo = in.readString();
        certName = in.readString();
        certPre = in.readString();
        certType = in.readString();
    }

    public static final Creator<CertInfoModel> CREATOR = new Creator<CertInfoModel>() {
        @Override
        public CertInfoModel createFromParcel(Parcel in) {
            return new CertInfoModel(in);
        }

        @Override
        public CertInfoModel[] newArray(int size) {
            return new CertInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certDescription);
        dest.writeString(certId);
        dest.writeString(certLogo);
        dest.writeString(certName);
        dest.writeString(certPre);
        dest.writeString(certType);
    }
}

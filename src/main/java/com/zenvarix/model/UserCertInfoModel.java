/*
 * Holds the certificate data tied to an authentication: auth id, issuing address, issue and expiry
 * times, certificate id, status and user name, all as strings. It is written and rebuilt field by
 * field through a Parcel, and UserAuthInfoModel nests it as a parcelable. The times stay raw
 * strings, and nothing here parses or checks them.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCertInfoModel implements Parcelable {

    // 认证ID
    public String authId;
    // 证书签发地址
    public String certAddress;
    // 证书结束有效期
    public String certExpireTime;
    // 证书id
    public String certId;
    // 证书起始有效期
    public String certIssueTime;
    // 用户证书状态
    public String userCertStatus;
    // 用户名称
    public String userName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authId);
        dest.writeString(this.certAddress);
        dest.writeString(this.certExpireTime);
        dest.writeString(this.certId);
        dest.writeString(this.certIssueTime);
        dest.writeString(this.userCertStatus);
        dest.writeString(this.userName);
    }

    public UserCertInfoModel() {
    }

    /**
     * Mirrors the write order of the seven strings. Each slot is a plain string, so a mismatch
     * would not fail but would put values into the wrong fields.
     */
    protected UserCertInfoModel(Parcel in) {
        this.authId = in.readString();
        this.certAddress = in.readString();
        this.certExpireTime = in.readString();
        this.certId = in.readString();
        this.certIssueTime = in.readString();
        this.userCertStatus = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<UserCertInfoModel> CREATOR = new Parcelable.Creator<UserCertInfoModel>() {
        @Override
        public UserCertInfoModel createFromParcel(Parcel source) {
            return new UserCertInfoModel(source);
        }

        @Override
        public UserCertInfoModel[] newArray(int size) {
            return new UserCertInfoModel[size];
        }
    };
}

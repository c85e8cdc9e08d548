/*
 * Describes a user certificate as shown on screen: address, expiry date, id, logo, name and a
 * status string. It copies these six fields through a Parcel, and writing and reading walk them in
 * the same order, so a change to one method must be matched in the other.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCertInfoFrontModel implements Parcelable {
    // 用户证书状态
    public static final String USER_CER_STATUS_NORMAL = "1";//正常
    public static final String USER_CER_STATUS_EXPIRE = "2";//过期

    // 用户证书签发地址
    public String certAddress;
    // 用户证书有效期
    public String certExpireDate;
    // 用户证书ID
    public String certId;
    // 用户证书logo
    public String certLogo;
    // 用户证书名称
    public String certName;
    // 用户证书状态
    public String userCertStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.certAddress);
        dest.writeString(this.certExpireDate);
        dest.writeString(this.certId);
        dest.writeString(this.certLogo);
        dest.writeString(this.certName);
        dest.writeString(this.userCertStatus);
    }

    public UserCertInfoFrontModel() {
    }

    /**
     * Reads in the exact order writeToParcel wrote, starting with certAddress. A missing or
     * reordered read would shift every later field.
     */
    protected UserCertInfoFrontModel(Parcel in) {
        this.certAddress = in.readString();
        this.certExpireDate = in.readString();
        this.certId = in.readString();
        this.certLogo = in.readString();
        this.certName = in.readString();
        this.userCertStatus = in.readString();
    }

    public static final Parcelable.Creator<UserCertInfoFrontModel> CREATOR = new Parcelable.Creator<UserCertInfoFrontModel>() {
        @Override
        public UserCertInfoFrontModel createFromParcel(Parcel source) {
            return new UserCertInfoFrontModel(source);
        }

        @Override
        public UserCertInfoFrontModel[] newArray(int size) {
            return new UserCertInfoFrontModel[size];
        }
    };
}

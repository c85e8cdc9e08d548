/*
 * Holds six invitation strings and copies them into and out of a Parcel. writeToParcel, the Parcel
 * constructor and readFromParcel all walk the fields in one fixed order: partnerCode,
 * inviteUsername, inviteNickname, inviteCompany, inviteCompanyEmail, then inviteCode.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteInfoBean implements Parcelable {
    public String partnerCode;             //经销商编码
    public String inviteUsername;          //邀请人姓名
    public String inviteNickname;          //邀请人姓名/昵称
    public String inviteCompany;           //邀请人所属公司
    public String inviteCompanyEmail;      //邀请人邮箱
    public String inviteCode;              //邀请码

    public InviteInfoBean() {
    }

    /**
     * Reuses this instance instead of building a new one. All six values are strings, so a change
     * in order would not fail; it would quietly put each value into the wrong field.
     */
    public void readFromParcel(Parcel source) {
        this.partnerCode = source.readString();
        this.inviteUsername = source.readString();
        this.inviteNickname = source.readString();
        this.inviteCompany = source.readString();
        this.inviteCompanyEmail = source.readString();
        this.inviteCode = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and read back as null, so an unset field stays
        // unset after the round trip.
        dest.writeString(this.partnerCode);
        dest.writeString(this.inviteUsername);
        dest.writeString(this.inviteNickname);
        dest.writeString(this.inviteCompany);
        dest.writeString(this.inviteCompanyEmail);
        dest.writeString(this.inviteCode);
    }

    protected InviteInfoBean(Parcel in) {
        this.partnerCode = in.readString();
        this.inviteUsername = in.readString();
        this.inviteNickname = in.readString();
        this.inviteCompany = in.readString();
        this.inviteCompanyEmail = in.readString();
        this.inviteCode = in.readString();
    }

    public static final Creator<InviteInfoBean> CREATOR = new Creator<InviteInfoBean>() {
        @Override
        public InviteInfoBean createFromParcel(Parcel source) {
            return new InviteInfoBean(source);
        }

        @Override
        public InviteInfoBean[] newArray(int size) {
            return new InviteInfoBean[size];
        }
    };
}

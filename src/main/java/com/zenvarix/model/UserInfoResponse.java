/*
 * Holds a user's login account, name and phone number as strings, and copies them through a Parcel
 * in the order enrollName, userName, phoneNumber. The read constructor must keep that order to put
 * each value in its own field.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoResponse implements Parcelable {
    // 登录账号--enrollName
    public String enrollName;
    // 姓名--userName
    public String userName;
    // 手机号--phoneNumber
    public String phoneNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.enrollName);
        dest.writeString(this.userName);
        dest.writeString(this.phoneNumber);
    }

    public UserInfoResponse() {
    }

    /**
     * Null strings survive the round trip, since writeString and readString both carry null.
     */
    protected UserInfoResponse(Parcel in) {
        this.enrollName = in.readString();
        this.userName = in.readString();
        this.phoneNumber = in.readString();
    }

    public static final Parcelable.Creator<UserInfoResponse> CREATOR = new Parcelable.Creator<UserInfoResponse>() {
        @Override
        public UserInfoResponse createFromParcel(Parcel source) {
            return new UserInfoResponse(source);
        }

        @Override
        public UserInfoResponse[] newArray(int size) {
            return new UserInfoResponse[size];
        }
    };
}

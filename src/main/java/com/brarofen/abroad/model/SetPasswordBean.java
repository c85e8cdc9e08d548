/*
 * Pairs a UserInfo with an int points value and moves them through a Parcel. The stream holds the
 * nested UserInfo first and the int second.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.login.model.UserInfo;

public class SetPasswordBean implements Parcelable {
    public int fillInvitationCodePoints;
    public UserInfo loginData;

    public SetPasswordBean() {
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. Both load UserInfo
     * with that class's own class loader so the nested Parcelable type can be resolved.
     */
    public void readFromParcel(Parcel src) {
        this.loginData = src.readParcelable(UserInfo.class.getClassLoader());
        this.fillInvitationCodePoints = src.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.loginData, flags);
        dest.writeInt(this.fillInvitationCodePoints);
    }

    protected SetPasswordBean(Parcel in) {
        this.loginData = in.readParcelable(UserInfo.class.getClassLoader());
        this.fillInvitationCodePoints = in.readInt();
    }

    public static final Creator<SetPasswordBean> CREATOR = new Creator<SetPasswordBean>() {
        @Override
        public SetPasswordBean createFromParcel(Parcel source) {
            return new SetPasswordBean(source);
        }

        @Override
        public SetPasswordBean[] newArray(int size) {
            return new SetPasswordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Wraps a single int points value as a Parcelable. The stream holds only that int, so the Parcel
 * constructor, readFromParcel and writeToParcel each handle one value.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadInvitationCodeBean implements Parcelable {
    public int inviteeBonusPoints; //填写邀请码获得的积分

    public UploadInvitationCodeBean() {
    }

    protected UploadInvitationCodeBean(Parcel in) {
        this.inviteeBonusPoints = in.readInt();
    }

    public static final Creator<UploadInvitationCodeBean> CREATOR = new Creator<UploadInvitationCodeBean>() {
        @Override
        public UploadInvitationCodeBean createFromParcel(Parcel source) {
            return new UploadInvitationCodeBean(source);
        }

        @Override
        public UploadInvitationCodeBean[] newArray(int size) {
            return new UploadInvitationCodeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites the field of an existing instance in place. It must read the same single int that
     * the Parcel constructor reads, or the two ways of restoring would disagree.
     */
    public void readFromParcel(Parcel src) {
        this.inviteeBonusPoints = src.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inviteeBonusPoints);
    }
}

/*
 * Holds the image data for a verification code and moves that single string across Parcels, either
 * into a new instance through CREATOR or into an existing one through readFromParcel.
 */
package com.sydetro.login.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyCodeBean implements Parcelable {
    /**
     * The "" default holds only for the no-arg constructor; reading a Parcel where null was
     * written leaves this null.
     */
    public String verifyCodeImg = "";

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same single read as the Parcel constructor, but it refills an existing instance instead of
     * creating one.
     */
    public void readFromParcel(Parcel parcel) {
        this.verifyCodeImg = parcel.readString();
    }

    protected VerifyCodeBean(Parcel parcel) {
        this.verifyCodeImg = parcel.readString();
    }

    public VerifyCodeBean() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.verifyCodeImg);
    }
    public static final Parcelable.Creator<VerifyCodeBean> CREATOR = new Parcelable.Creator<VerifyCodeBean>() {
        public VerifyCodeBean createFromParcel(Parcel source) {
            return new VerifyCodeBean(source);
        }

        public VerifyCodeBean[] newArray(int size) {
            return new VerifyCodeBean[size];
        }
    };
}

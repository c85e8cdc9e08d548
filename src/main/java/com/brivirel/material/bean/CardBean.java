/*
 * Holds one business card's name, company, QR code, contact and shown flag, and passes it between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.brivirel.material.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名片
 */
public class CardBean implements Parcelable {

    public String username;
    public String contactCompanyName;
    public String qrCode;
    public String contactWay;
    public boolean isShow;


    public CardBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.contactCompanyName);
        dest.writeString(this.qrCode);
        dest.writeString(this.contactWay);
        // The flag is written as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must keep the same order as writeToParcel, so a new field has to go in at the same
     * position in both.
     */
    protected CardBean(Parcel in) {
        this.username = in.readString();
        this.contactCompanyName = in.readString();
        this.qrCode = in.readString();
        this.contactWay = in.readString();
        this.isShow = in.readByte() != 0;
    }

    public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {
        @Override
        public CardBean createFromParcel(Parcel source) {
            return new CardBean(source);
        }

        @Override
        public CardBean[] newArray(int size) {
            return new CardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

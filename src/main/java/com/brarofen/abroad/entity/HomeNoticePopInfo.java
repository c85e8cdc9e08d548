/*
 * Describes a home-page notice popup and moves it through a Parcel: its number, type, name, image
 * and link fields, its display time and whether it can be skipped. writeToParcel, the Parcel
 * constructor and readFromParcel must all handle the fields in the same order, with isCanSkip last
 * as a single byte.
 */
package com.brarofen.abroad.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeNoticePopInfo implements Parcelable {

    /**
     * Codes for popupType; nothing in this class compares popupType with them.
     */
    public static int POPUPTYPE_FORCE = 1;
    public static int POPUPTYPE_TEXT = 2;
    public static int POPUPTYPE_PIC = 3;

    public  static int POPUPTYPE_BROADCAST = 4;

    public String popupNo;
    public int popupType;
    public String popupName;
    public String appImgUrl;
    public int popupTime;
    public String link;
    public String androidUrl;
    public String adImgUrl;
    public boolean isCanSkip;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills an existing instance from a Parcel in the same order as the Parcel constructor; a
     * field added to writeToParcel must be added to both readers.
     */
    public void readFromParcel(Parcel source) {
        this.popupNo = source.readString();
        this.popupType = source.readInt();
        this.popupName = source.readString();
        this.appImgUrl = source.readString();
        this.popupTime = source.readInt();
        this.link = source.readString();
        this.androidUrl = source.readString();
        this.adImgUrl = source.readString();
        this.isCanSkip = source.readByte() != 0;
    }

    public HomeNoticePopInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.popupNo);
        dest.writeInt(this.popupType);
        dest.writeString(this.popupName);
        dest.writeString(this.appImgUrl);
        dest.writeInt(this.popupTime);
        dest.writeString(this.link);
        dest.writeString(this.androidUrl);
        dest.writeString(this.adImgUrl);
        // Stored as a byte, 1 or 0; the readers treat any non-zero byte as true.
        dest.writeByte(this.isCanSkip ? (byte) 1 : (byte) 0);
    }

    protected HomeNoticePopInfo(Parcel in) {
        this.popupNo = in.readString();
        this.popupType = in.readInt();
        this.popupName = in.readString();
        this.appImgUrl = in.readString();
        this.popupTime = in.readInt();
        this.link = in.readString();
        this.androidUrl = in.readString();
        this.adImgUrl = in.readString();
        this.isCanSkip = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<HomeNoticePopInfo> CREATOR = new Parcelable.Creator<HomeNoticePopInfo>() {
        @Override
        public HomeNoticePopInfo createFromParcel(Parcel source) {
            return new HomeNoticePopInfo(source);
        }

        @Override
        public HomeNoticePopInfo[] newArray(int size) {
            return new HomeNoticePopInfo[size];
        }
    };
}

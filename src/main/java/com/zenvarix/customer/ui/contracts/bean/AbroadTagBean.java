/*
 * Carries one tag, a number plus a display name, between Android components as a Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel all handle tagNo before tagName, so a
 * new field must be added to all three in the same position.
 */
package com.zenvarix.customer.ui.contracts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AbroadTagBean implements Parcelable {

    /**
     * tagNo：标签编号
     * tagName：标签所显示的名称
     */
    public String tagNo="";
    public String tagName="";

    /**
     * Refills this existing instance in place rather than building a new one through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        tagNo = source.readString();
        tagName = source.readString();
    }

    public AbroadTagBean() {
    }

    public AbroadTagBean(String tagNo, String tagName) {
        this.tagNo = tagNo;
        this.tagName = tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagNo);
        dest.writeString(this.tagName);
    }

    protected AbroadTagBean(Parcel in) {
        this.tagNo = in.readString();
        this.tagName = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<AbroadTagBean> CREATOR = new Creator<AbroadTagBean>() {
        @Override
        public AbroadTagBean createFromParcel(Parcel source) {
            return new AbroadTagBean(source);
        }

        @Override
        public AbroadTagBean[] newArray(int size) {
            return new AbroadTagBean[size];
        }
    };
}

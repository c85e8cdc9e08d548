/*
 * Holds a material tag's number and name, and parcels them as two strings in a fixed order that
 * writeToParcel, the Parcel constructor and readFromParcel all share.
 */
package com.brivirel.material.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 素材标签实体类
 */
public class MaterialTagBean implements Parcelable {

    public String tagNo;
    public String tagName;

    public MaterialTagBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in the same order as writeToParcel and the Parcel constructor, so
     * changing one means changing all three.
     */
    public void readFromParcel(Parcel in) {
        this.tagNo = in.readString();
        this.tagName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagNo);
        dest.writeString(this.tagName);
    }

    protected MaterialTagBean(Parcel in) {
        this.tagNo = in.readString();
        this.tagName = in.readString();
    }

    public static final Creator<MaterialTagBean> CREATOR = new Creator<MaterialTagBean>() {
        @Override
        public MaterialTagBean createFromParcel(Parcel source) {
            return new MaterialTagBean(source);
        }

        @Override
        public MaterialTagBean[] newArray(int size) {
            return new MaterialTagBean[size];
        }
    };
}

/*
 * A list row for a multi-type adapter. The no-argument constructor makes a header row, the String
 * constructor makes a content row with a serial number, and getItemType reports which kind it is.
 * Rows compare by serial ignoring case, and they pass through a Parcel as the serial followed by
 * the type.
 */
package com.brarofen.abroad.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AbroadDeviceQueryAdapterItem implements MultiItemEntity, Parcelable {

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;

    public String mSerialNo;
    public int mItemType;

    public AbroadDeviceQueryAdapterItem() {
        mItemType = ITEM_TYPE_HEADER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AbroadDeviceQueryAdapterItem) {
            AbroadDeviceQueryAdapterItem item = (AbroadDeviceQueryAdapterItem) obj;
            // Rows with a serial are equal when their serials match ignoring case; a row without
            // a serial equals only itself. mItemType is not compared.
            return mSerialNo == null ? this == item : mSerialNo.equalsIgnoreCase(item.mSerialNo);
        }
        // Any object that is not such a row lands here, and Object.equals then returns false
        // because it only matches the same instance.
        return super.equals(obj);
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public AbroadDeviceQueryAdapterItem(String serialNo) {
        mSerialNo = serialNo;
        mItemType = ITEM_TYPE_CONTENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSerialNo);
        dest.writeInt(this.mItemType);
    }

    /**
     * Reads fields in the same order writeToParcel writes them, serial then type; reordering
     * either side alone would put each value into the wrong field.
     */
    protected AbroadDeviceQueryAdapterItem(Parcel in) {
        this.mSerialNo = in.readString();
        this.mItemType = in.readInt();
    }

    public static final Parcelable.Creator<AbroadDeviceQueryAdapterItem> CREATOR = new Parcelable.Creator<AbroadDeviceQueryAdapterItem>() {
        @Override
        public AbroadDeviceQueryAdapterItem createFromParcel(Parcel source) {
            return new AbroadDeviceQueryAdapterItem(source);
        }

        @Override
        public AbroadDeviceQueryAdapterItem[] newArray(int size) {
            return new AbroadDeviceQueryAdapterItem[size];
        }
    };
}

/*
 * Holds one remark's text, time and optional array of image URLs, and serialises them for Parcel
 * transfer with the array guarded by its own length prefix.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceRemarkItem implements Parcelable{
    public String content;
    public String[] imgUrl;
    public String remarkTime;


    @Override
    public int describeContents() {
        return 0;
    }

    public ServiceRemarkItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.remarkTime);
        // -1 marks a null array and is distinct from an empty array, which writes 0, so the reader
        // can restore null and empty separately.
        if (imgUrl == null){
            dest.writeInt(-1);
        } else {
            dest.writeInt(imgUrl.length);
            dest.writeStringArray(this.imgUrl);
        }

    }

    public ServiceRemarkItem(Parcel in) {
        this.content = in.readString();
        this.remarkTime = in.readString();
        // Allocates the array at the written size before readStringArray fills it, e.g. 3 gives
        // new String[3], 0 gives an empty array, and -1 skips the block and leaves imgUrl null.
        int len = in.readInt();
        if(len >= 0) {
            this.imgUrl = new String[len];
            in.readStringArray(this.imgUrl);
        }
    }

    public static final Parcelable.Creator<ServiceRemarkItem> CREATOR = new Parcelable.Creator<ServiceRemarkItem>() {
        @Override
        public ServiceRemarkItem createFromParcel(Parcel source) {
            return new ServiceRemarkItem(source);
        }

        @Override
        public ServiceRemarkItem[] newArray(int size) {
            return new ServiceRemarkItem[size];
        }
    };
}

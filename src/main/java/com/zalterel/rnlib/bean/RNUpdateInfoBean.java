/*
 * Carries one hot-update description (target version, minimum app version, download URL, notes,
 * MD5 and a force flag) and flattens it into an Android Parcel so it can travel inside Intents or
 * Bundles. The protected constructor reads the fields back in exactly the order writeToParcel
 * writes them.
 */
package com.zalterel.rnlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RNUpdateInfoBean implements Parcelable {
    public String version;
    public String min_app_version;
    public String url;
    public String info;
    public String md5;
    public boolean isNeedForceUpdate;

    public RNUpdateInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.min_app_version);
        dest.writeString(this.url);
        dest.writeString(this.info);
        dest.writeString(this.md5);
        // The flag is written as one byte, 1 for true and 0 for false, and must stay last to match
        // the read order.
        dest.writeByte(this.isNeedForceUpdate ? (byte) 1 : (byte) 0);
    }

    protected RNUpdateInfoBean(Parcel in) {
        this.version = in.readString();
        this.min_app_version = in.readString();
        this.url = in.readString();
        this.info = in.readString();
        this.md5 = in.readString();
        // Any nonzero byte reads back as true.
        this.isNeedForceUpdate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RNUpdateInfoBean> CREATOR = new Parcelable.Creator<RNUpdateInfoBean>() {
        @Override
        public RNUpdateInfoBean createFromParcel(Parcel source) {
            return new RNUpdateInfoBean(source);
        }

        @Override
        public RNUpdateInfoBean[] newArray(int size) {
            return new RNUpdateInfoBean[size];
        }
    };
}

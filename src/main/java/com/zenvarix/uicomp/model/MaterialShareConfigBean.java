package com.zenvarix.uicomp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The share reward of the material library as the server sends it: points per share (amount), the
 * shares counted today (count) against the daily limit, and which prompts the app shows.
 */
public class MaterialShareConfigBean implements Parcelable {
    public int amount;
    public int count;
    public int limit;
    public boolean showShareBtn;
    public boolean showIntegralDialog;
    public boolean showShareBtnAfterShare;

    public MaterialShareConfigBean() {
    }

    public boolean isShowShareBtn() {
        return showShareBtn;
    }

    public boolean isShowIntegralDialog() {
        return showIntegralDialog;
    }

    public boolean isShowShareBtnAfterShare() {
        return showShareBtnAfterShare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeInt(this.count);
        dest.writeInt(this.limit);
        dest.writeByte(this.showShareBtn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showIntegralDialog ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showShareBtnAfterShare ? (byte) 1 : (byte) 0);
    }

    protected MaterialShareConfigBean(Parcel in) {
        this.amount = in.readInt();
        this.count = in.readInt();
        this.limit = in.readInt();
        this.showShareBtn = in.readByte() != 0;
        this.showIntegralDialog = in.readByte() != 0;
        this.showShareBtnAfterShare = in.readByte() != 0;
    }

    public static final Creator<MaterialShareConfigBean> CREATOR = new Creator<MaterialShareConfigBean>() {
        @Override
        public MaterialShareConfigBean createFromParcel(Parcel source) {
            return new MaterialShareConfigBean(source);
        }

        @Override
        public MaterialShareConfigBean[] newArray(int size) {
            return new MaterialShareConfigBean[size];
        }
    };
}

/*
 * Keeps only an image's id and its large and small addresses, and carries them through a Parcel as
 * three strings.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片地址bean，剔除其他返回值信息，只处理使用
 */
public class CommonImageBean implements Parcelable {

    public String imgId;
    public String imgBig;
    public String imgSmall;

    public CommonImageBean() {
    }

    protected CommonImageBean(Parcel in) {
        // The read order of id, big, then small must match writeToParcel. All three are strings,
        // so a mismatch would swap values without any error.
        imgId = in.readString();
        imgBig = in.readString();
        imgSmall = in.readString();
    }

    public static final Creator<CommonImageBean> CREATOR = new Creator<CommonImageBean>() {
        @Override
        public CommonImageBean createFromParcel(Parcel in) {
            return new CommonImageBean(in);
        }

        @Override
        public CommonImageBean[] newArray(int size) {
            return new CommonImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgId);
        dest.writeString(imgBig);
        dest.writeString(imgSmall);
    }
}

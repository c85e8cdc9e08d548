/*
 * Pairs a large and a small image address and carries them through a Parcel as two strings.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonImageUrl implements Parcelable {
    /**
     *  大图片地址
     */
    public String big;
    /**
     * 小图片地址
     */
    public String small;

    /**
     * Stores the given references as they are. Either may be null, and a null is written and read
     * back as null.
     */
    public CommonImageUrl(String big, String small) {
        this.big = big;
        this.small = small;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(big);
        dest.writeString(small);
    }

    protected CommonImageUrl(Parcel in) {
        // Reads big before small, matching the order in writeToParcel.
        big = in.readString();
        small = in.readString();
    }

    public CommonImageUrl() {

    }

    public static final Creator<CommonImageUrl> CREATOR = new Creator<CommonImageUrl>() {
        @Override
        public CommonImageUrl createFromParcel(Parcel in) {
            return new CommonImageUrl(in);
        }

        @Override
        public CommonImageUrl[] newArray(int size) {
            return new CommonImageUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

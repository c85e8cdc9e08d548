/*
 * Pairs two image URLs and parcels bigUrl before smallUrl; the protected constructor, used by
 * CREATOR, reads them in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageBean implements Parcelable {
    /**
     * Neither URL has a default, so both are null on an object made with the no-argument
     * constructor, and getBigUrl then returns null.
     */
    public String bigUrl;
    public String smallUrl;

    protected ImageBean(Parcel in) {
        bigUrl = in.readString();
        smallUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bigUrl);
        dest.writeString(smallUrl);
    }

    public ImageBean() {
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBigUrl() {
        return bigUrl;
    }

}

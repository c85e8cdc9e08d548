/*
 * Describes one video to share: a local URL, a title and description, and an image given as a
 * Bitmap or URL string whose kind imageType records; all six fields are parcelled in a fixed
 * order.
 */
package com.sydetro.share.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class LormeRiaVideoBean implements Parcelable {
    /**
     * These constants repeat the values used by the photo bean: 0, 1 and 2.
     */
    public static final int IMAGE_TYPE_BITMAP = 0;
    public static final int IMAGE_TYPE_NETWORK = 1;
    public static final int IMAGE_TYPE_LOCAL = 2;

    public String localUrl = "";
    public String contentTitle = "";
    public String contentDescription = "";
    public Bitmap bitmap;
    public String imageUrl = "";
    /**
     * -1 matches none of the IMAGE_TYPE constants until a type is set.
     */
    public int imageType = -1;

    public LormeRiaVideoBean() {
    }

    public LormeRiaVideoBean(String localUrl, String contentTitle, String contentDescription, Bitmap bitmap, String imageUrl, int imageType) {
        this.localUrl = localUrl;
        this.contentTitle = contentTitle;
        this.contentDescription = contentDescription;
        this.bitmap = bitmap;
        this.imageUrl = imageUrl;
        this.imageType = imageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match readFromParcel and the Parcel constructor field for field; the
        // bitmap sits fourth, between the description and imageUrl, and its pixel data is carried
        // inside the parcel.
        dest.writeString(this.localUrl);
        dest.writeString(this.contentTitle);
        dest.writeString(this.contentDescription);
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.imageType);
    }

    /**
     * Overwrites all six fields of an existing instance in place; CREATOR builds new ones with the
     * protected constructor.
     */
    public void readFromParcel(Parcel source) {
        this.localUrl = source.readString();
        this.contentTitle = source.readString();
        this.contentDescription = source.readString();
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
        this.imageUrl = source.readString();
        this.imageType = source.readInt();
    }

    protected LormeRiaVideoBean(Parcel in) {
        this.localUrl = in.readString();
        this.contentTitle = in.readString();
        this.contentDescription = in.readString();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.imageUrl = in.readString();
        this.imageType = in.readInt();
    }

    public static final Parcelable.Creator<LormeRiaVideoBean> CREATOR = new Parcelable.Creator<LormeRiaVideoBean>() {
        @Override
        public LormeRiaVideoBean createFromParcel(Parcel source) {
            return new LormeRiaVideoBean(source);
        }

        @Override
        public LormeRiaVideoBean[] newArray(int size) {
            return new LormeRiaVideoBean[size];
        }
    };
}

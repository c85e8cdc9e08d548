/*
 * Describes one image to share, as a Bitmap or a URL string, with imageType set to one of the
 * three IMAGE_TYPE constants, and parcels all three fields in a fixed order.
 */
package com.sydetro.share.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class LormeRiaPhotoBean implements Parcelable {
    public static final int IMAGE_TYPE_BITMAP = 0;
    public static final int IMAGE_TYPE_NETWORK = 1;
    public static final int IMAGE_TYPE_LOCAL = 2;

    public Bitmap bitmap;
    public String imageUrl = "";
    /**
     * -1 matches none of the IMAGE_TYPE constants, so a bean built with the no-argument
     * constructor has no type until one is set.
     */
    public int imageType = -1;

    public LormeRiaPhotoBean() {
    }

    public LormeRiaPhotoBean(Bitmap bitmap, String imageUrl, int imageType) {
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
        // The bitmap's pixels travel inside the parcel, so a large bitmap enlarges it; a null
        // bitmap is written as null and read back as null.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.imageType);
    }

    public void readFromParcel(Parcel source) {
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
        this.imageUrl = source.readString();
        this.imageType = source.readInt();
    }

    protected LormeRiaPhotoBean(Parcel in) {
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.imageUrl = in.readString();
        this.imageType = in.readInt();
    }

    public static final Parcelable.Creator<LormeRiaPhotoBean> CREATOR = new Parcelable.Creator<LormeRiaPhotoBean>() {
        @Override
        public LormeRiaPhotoBean createFromParcel(Parcel source) {
            return new LormeRiaPhotoBean(source);
        }

        @Override
        public LormeRiaPhotoBean[] newArray(int size) {
            return new LormeRiaPhotoBean[size];
        }
    };
}

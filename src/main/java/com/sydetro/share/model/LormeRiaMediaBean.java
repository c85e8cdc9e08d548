/*
 * Groups lists of photo and video beans so both can be parcelled together, each element written
 * and rebuilt through its own CREATOR.
 */
package com.sydetro.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LormeRiaMediaBean implements Parcelable {

    public List<LormeRiaPhotoBean> photos = new ArrayList<>();
    public List<LormeRiaVideoBean> videos = new ArrayList<>();

    public LormeRiaMediaBean() {
    }

    /**
     * Stores the given lists themselves, so later changes by the caller show up in this bean.
     */
    public LormeRiaMediaBean(List<LormeRiaPhotoBean> photos, List<LormeRiaVideoBean> videos) {
        this.photos = photos;
        this.videos = videos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Photos go before videos, and both readers depend on that order; a null list is written
        // as a marker and read back as null rather than an empty list.
        dest.writeTypedList(this.photos);
        dest.writeTypedList(this.videos);
    }

    public void readFromParcel(Parcel source) {
        this.photos = source.createTypedArrayList(LormeRiaPhotoBean.CREATOR);
        this.videos = source.createTypedArrayList(LormeRiaVideoBean.CREATOR);
    }

    protected LormeRiaMediaBean(Parcel in) {
        this.photos = in.createTypedArrayList(LormeRiaPhotoBean.CREATOR);
        this.videos = in.createTypedArrayList(LormeRiaVideoBean.CREATOR);
    }

    public static final Parcelable.Creator<LormeRiaMediaBean> CREATOR = new Parcelable.Creator<LormeRiaMediaBean>() {
        @Override
        public LormeRiaMediaBean createFromParcel(Parcel source) {
            return new LormeRiaMediaBean(source);
        }

        @Override
        public LormeRiaMediaBean[] newArray(int size) {
            return new LormeRiaMediaBean[size];
        }
    };
}

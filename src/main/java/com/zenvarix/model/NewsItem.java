/*
 * Carries one news entry (title, detail link, image address, and the good and view strings) and
 * makes it Parcelable, so entries or lists of entries can be handed between Android components.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  news item
 */

public class NewsItem implements Parcelable{
    public String title;
    public String detail_url;
    public String full_image;
    /**
     * good and view are kept as strings, so they pass through the Parcel unchanged with no numeric
     * parsing.
     */
    public String good;
    public String view;

    public NewsItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.detail_url);
        dest.writeString(this.full_image);
        dest.writeString(this.good);
        dest.writeString(this.view);
    }

    /**
     * Field order must mirror writeToParcel exactly; a Parcel keeps only the position of each
     * value, so any mismatch shifts every later field.
     */
    protected NewsItem(Parcel in) {
        this.title = in.readString();
        this.detail_url = in.readString();
        this.full_image = in.readString();
        this.good = in.readString();
        this.view = in.readString();
    }

    public static final Parcelable.Creator<NewsItem> CREATOR = new Parcelable.Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel source) {
            return new NewsItem(source);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };
}

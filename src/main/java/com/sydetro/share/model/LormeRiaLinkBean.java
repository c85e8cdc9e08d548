/*
 * Holds the five strings of a shared link and carries them across a Parcel.
 */
package com.sydetro.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LormeRiaLinkBean implements Parcelable {

    /**
     * Fields default to empty strings, but values read back from a Parcel may be null if null was
     * written.
     */
    public String contentUrl = "";
    public String quote = "";
    public String imageUrl = "";
    public String title = "";
    public String description = "";

    public LormeRiaLinkBean() {
    }

    /**
     * Arguments come in parcel order, with imageUrl last rather than in field order.
     */
    public LormeRiaLinkBean(String contentUrl, String quote, String title, String description, String imageUrl) {
        this.contentUrl = contentUrl;
        this.quote = quote;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match both readFromParcel and the Parcel constructor exactly;
        // reordering one side shifts every later string into the wrong field.
        dest.writeString(this.contentUrl);
        dest.writeString(this.quote);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
    }

    /**
     * Refills an existing instance in place; CREATOR uses the protected constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.contentUrl = source.readString();
        this.quote = source.readString();
        this.title = source.readString();
        this.description = source.readString();
        this.imageUrl = source.readString();
    }

    protected LormeRiaLinkBean(Parcel in) {
        this.contentUrl = in.readString();
        this.quote = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<LormeRiaLinkBean> CREATOR = new Parcelable.Creator<LormeRiaLinkBean>() {
        @Override
        public LormeRiaLinkBean createFromParcel(Parcel source) {
            return new LormeRiaLinkBean(source);
        }

        @Override
        public LormeRiaLinkBean[] newArray(int size) {
            return new LormeRiaLinkBean[size];
        }
    };
}

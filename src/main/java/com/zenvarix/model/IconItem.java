/*
 * Four-string record for an icon entry that parcels title, img, link and affiche_id in that order
 * and reads them back the same way.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IconItem implements Parcelable {

    public String title = "";
    public String img = "";
    public String link = "";
    /**
     * affiche_id has no default, so it is null unless assigned; writeString and readString pass
     * that null through unchanged.
     */
    public String affiche_id;

    public IconItem() {
    }

    protected IconItem(Parcel in) {
        title = in.readString();
        img = in.readString();
        link = in.readString();
        affiche_id = in.readString();
    }

    public static final Creator<IconItem> CREATOR = new Creator<IconItem>() {
        @Override
        public IconItem createFromParcel(Parcel in) {
            return new IconItem(in);
        }

        @Override
        public IconItem[] newArray(int size) {
            return new IconItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(link);
        dest.writeString(affiche_id);
    }
}

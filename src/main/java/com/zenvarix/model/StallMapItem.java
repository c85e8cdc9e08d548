/*
 * A map position held as latitude and longitude strings, written and read in that order through a
 * Parcel.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StallMapItem implements Parcelable {
    /**
     * Coordinates stay as text here with no parsing, unlike StallMapPoint which stores doubles; a
     * fresh instance leaves both null.
     */
    public String lat;
    public String lng;
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(lng);
    }

    public StallMapItem() {
    }

    protected StallMapItem(Parcel in) {
        this.lat = in.readString();
        this.lng = in.readString();
    }

    public static final Creator<StallMapItem> CREATOR = new Creator<StallMapItem>() {
        @Override
        public StallMapItem createFromParcel(Parcel source) {
            return new StallMapItem(source);
        }

        @Override
        public StallMapItem[] newArray(int size) {
            return new StallMapItem[size];
        }
    };
}

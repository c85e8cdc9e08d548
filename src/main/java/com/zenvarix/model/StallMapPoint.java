/*
 * A map position held as latitude and longitude doubles, written and read in that order through a
 * Parcel.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StallMapPoint implements Parcelable {
    public double lat;
    public double lng;

    public int describeContents() {
        return 0;
    }

    /**
     * writeDouble and readDouble carry the full double value; a fresh instance has 0.0 for both,
     * which is indistinguishable from a real zero coordinate.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    public StallMapPoint() {
    }

    protected StallMapPoint(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    public static final Creator<StallMapPoint> CREATOR = new Creator<StallMapPoint>() {
        @Override
        public StallMapPoint createFromParcel(Parcel source) {
            return new StallMapPoint(source);
        }

        @Override
        public StallMapPoint[] newArray(int size) {
            return new StallMapPoint[size];
        }
    };
}

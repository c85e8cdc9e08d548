/*
 * Adapts a store for map marker clustering. It implements ClusterItem so the clustering code can
 * ask each item for a position and a title, and it is Parcelable so items can travel between
 * Android components. Coordinates are kept as strings and are turned into a LatLng only when
 * getPosition is called. The wrapped StoreBean is parcelled as a nested Parcelable after the three
 * strings.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sydetro.customer.model.StoreBean;
import com.google.android.gms.maps.model.LatLng;
import com.google.clustering.algo.ClusterItem;

/**
 * map聚合
 */

public class StoreMapItem implements ClusterItem, Parcelable {

    /**
     * Coordinates as decimal text, parsed again on each getPosition call.
     */
    public String latitude = "";
    public String longitude = "";
    private String mTitle;
    public StoreBean storeBean;

    public StoreMapItem(String lat, String lng, String title, StoreBean showItem) {
        this.latitude = lat;
        this.longitude = lng;
        this.mTitle = title;
        this.storeBean = showItem;
    }

    @Override
    public LatLng getPosition() {
        // Both strings must be non-empty; if either is null or empty the item is placed at 0,0
        // instead. For example, latitude "31.2" with longitude "" yields LatLng(0, 0).
        if (!TextUtils.isEmpty(this.latitude) && !TextUtils.isEmpty(this.longitude)) {
            // A non-empty string that is not a number makes parseDouble throw
            // NumberFormatException, which is not caught here.
            double lat = Double.parseDouble(this.latitude);
            double lng = Double.parseDouble(this.longitude);
            return new LatLng(lat, lng);
        }
        return new LatLng(0, 0);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        // No snippet is supplied for any item.
        return null;
    }

    public void readFromParcel(Parcel source) {
        this.latitude = source.readString();
        this.longitude = source.readString();
        this.mTitle = source.readString();
        // StoreBean's class loader is passed so the nested object's class can be resolved from the
        // class name that writeParcelable stored ahead of its data.
        this.storeBean = source.readParcelable(StoreBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.mTitle);
        // Writes the StoreBean's class name and then its fields; a null storeBean is also accepted
        // and read back as null.
        dest.writeParcelable(this.storeBean, flags);
    }

    protected StoreMapItem(Parcel in) {
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.mTitle = in.readString();
        this.storeBean = in.readParcelable(StoreBean.class.getClassLoader());
    }

    public static final Creator<StoreMapItem> CREATOR = new Creator<StoreMapItem>() {
        @Override
        public StoreMapItem createFromParcel(Parcel source) {
            return new StoreMapItem(source);
        }

        @Override
        public StoreMapItem[] newArray(int size) {
            return new StoreMapItem[size];
        }
    };
}

/*
 * Parcelable value holding a time, an address and a title as strings, with fluent setters that
 * return the same instance so calls can be chained.
 */
package com.zenvarix.app.workreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionBean implements Parcelable {

    /**
     * Package-private fields; outside the package they are reached only through the getters and
     * setters.
     */
    String time;
    String address;
    String title;

    public PromotionBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this, as in new PromotionBean().setTime(t).setTitle(s).
     */
    public PromotionBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public PromotionBean setTime(String time) {
        this.time = time;
        return this;
    }

    public PromotionBean setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes time, address and title; the Parcel constructor reads them in the same order, and
     * this class has no readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.address);
        dest.writeString(this.title);
    }

    protected PromotionBean(Parcel in) {
        this.time = in.readString();
        this.address = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<PromotionBean> CREATOR = new Parcelable.Creator<PromotionBean>() {
        @Override
        public PromotionBean createFromParcel(Parcel source) {
            return new PromotionBean(source);
        }

        @Override
        public PromotionBean[] newArray(int size) {
            return new PromotionBean[size];
        }
    };
}

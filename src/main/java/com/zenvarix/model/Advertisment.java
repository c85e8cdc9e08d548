/*
 * Holds an ad's title, link and image strings plus three long timestamps, and round-trips them
 * through a Parcel. The three strings are written first and the three longs after, and the Parcel
 * constructor must read them in exactly that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Advertisment implements Parcelable {
    public String title = "";
    public String url = "";
    public String img = "";
    /**
     * The long fields are 0 when the object is built with the no-argument constructor; this code
     * does not fix their unit.
     */
    public long stop_time = 0;
    public long stime = 0;
    public long etime = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.img);
        dest.writeLong(this.stop_time);
        dest.writeLong(this.stime);
        dest.writeLong(this.etime);
    }

    public Advertisment() {
    }

    public Advertisment(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.img = in.readString();
        this.stop_time = in.readLong();
        this.stime = in.readLong();
        this.etime = in.readLong();
    }

    public static final Parcelable.Creator<Advertisment> CREATOR = new Parcelable.Creator<Advertisment>() {
        @Override
        public Advertisment createFromParcel(Parcel source) {
            return new Advertisment(source);
        }

        @Override
        public Advertisment[] newArray(int size) {
            return new Advertisment[size];
        }
    };
}

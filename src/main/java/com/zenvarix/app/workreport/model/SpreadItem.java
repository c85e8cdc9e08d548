/*
 * Holds one record's title, time, address, image strings, read flag, and sign-in and sign-out
 * times and addresses, and passes them through a Parcel. The image array carries an extra length
 * marker so that a null array survives the round trip.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpreadItem implements Parcelable {
    public String id;
    /**
     * These empty-string defaults hold only for the no-arg constructor, because a null written to
     * a Parcel reads back as null.
     */
    public String title = "";
    public String time = "";
    public String address = "";
    public String[] img = null;
    public int is_read = 0;
    public String signInTime;
    public String signOutTime;
    public String signInAddress;
    public String signOutAddress;

    public SpreadItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.address);
        // A value of -1 stands for a null array. writeStringArray then writes its own length as
        // well, so a two-element array appears in the Parcel as 2, 2, then the two strings.
        if(null == img){
            dest.writeInt(-1);
        }else {
            dest.writeInt(img.length);
            dest.writeStringArray(img);
        }
        dest.writeInt(this.is_read);
        dest.writeString(this.signInTime);
        dest.writeString(this.signOutTime);
        dest.writeString(this.signInAddress);
        dest.writeString(this.signOutAddress);
    }

    public SpreadItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.time = in.readString();
        this.address = in.readString();
        // Reads the marker: -1 leaves img null, while 0 yields an empty array rather than null.
        // readStringArray then reads the second length and expects it to equal the size of the
        // array just allocated.
        int length = in.readInt();
        if(length>=0){
            img = new String[length];
            in.readStringArray(this.img);
        }
        this.is_read = in.readInt();
        this.signInTime = in.readString();
        this.signOutTime = in.readString();
        this.signInAddress = in.readString();
        this.signOutAddress = in.readString();
    }

    public static final Creator<SpreadItem> CREATOR = new Creator<SpreadItem>() {
        @Override
        public SpreadItem createFromParcel(Parcel source) {
            return new SpreadItem(source);
        }

        @Override
        public SpreadItem[] newArray(int size) {
            return new SpreadItem[size];
        }
    };
}

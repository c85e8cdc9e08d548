/*
 * Holds one conference entry (title, image list, time, address and a read flag) and parcels the
 * nullable image array with its own length prefix ahead of it.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConferenceItem implements Parcelable {
    public int id;
    public String title = "";
    /**
     * May stay null. writeToParcel marks that case with -1, and the Parcel constructor then leaves
     * the field null.
     */
    public String[] img = null;
    public String time = "";
    public String address = "";
    //0：未读，1：已读
    public int is_read = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.address);
        // The extra length lets the reader size the array before readStringArray, which fills an
        // array it is given and needs that array's length to match. For example, {"a","b"} writes
        // 2 and then the array, and the reader allocates String[2].
        if (img == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(img.length);
            dest.writeStringArray(this.img);
        }
        dest.writeInt(this.is_read);
    }

    public ConferenceItem() {
    }

    public ConferenceItem(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.time = in.readString();
        this.address = in.readString();

        int size = in.readInt();
        if (size >= 0){
            img = new String[size];
            in.readStringArray(img);
        }

        this.is_read = in.readInt();
    }

    public static final Parcelable.Creator<ConferenceItem> CREATOR = new Parcelable.Creator<ConferenceItem>() {
        @Override
        public ConferenceItem createFromParcel(Parcel source) {
            return new ConferenceItem(source);
        }

        @Override
        public ConferenceItem[] newArray(int size) {
            return new ConferenceItem[size];
        }
    };
}

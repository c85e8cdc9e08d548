/*
 * One stored-goods record: name, barcode, image URL, counts and time as strings, a long id and a
 * list of serial-number strings, written and read through a Parcel in the same fixed order. The
 * reader fills the serials list that the field initializer has already created.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreRecord implements Parcelable {
    public String good_name = "";
    public String barcode = "";
    public String good_url = "";
    public String good_num = "";
    public String create_time = "";
    public String num = "";
    /**
     * Written with writeLong, so the full 64-bit range survives the round trip; a fresh instance
     * holds 0.
     */
    public long array_id = 0;
    /**
     * The initializer runs before any constructor body, so the Parcel constructor already has an
     * empty list to append to.
     */
    public ArrayList<String> serials = new ArrayList<>();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(good_name);
        dest.writeString(barcode);
        dest.writeString(good_url);
        dest.writeString(good_num);
        dest.writeString(create_time);
        dest.writeString(num);
        dest.writeLong(array_id);
        // writeList tags each String with its type, so readList restores them as strings; a null
        // list is written with a negative count and read back as an empty list.
        dest.writeList(serials);
    }

    public StoreRecord() {
    }

    protected StoreRecord(Parcel in) {
        this.good_name = in.readString();
        this.barcode = in.readString();
        this.good_url = in.readString();
        this.good_num = in.readString();
        this.create_time = in.readString();
        this.num = in.readString();
        this.array_id = in.readLong();
        in.readList(this.serials,StoreRecord.class.getClassLoader());
    }

    public static final Creator<StoreRecord> CREATOR = new Creator<StoreRecord>() {
        @Override
        public StoreRecord createFromParcel(Parcel source) {
            return new StoreRecord(source);
        }

        @Override
        public StoreRecord[] newArray(int size) {
            return new StoreRecord[size];
        }
    };
}

/*
 * Pairs a name with an int value and carries them through a Parcel: writeToParcel puts name and
 * then value, and the public Parcel constructor that CREATOR calls reads them in that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RelyItem implements Parcelable {
    public String name;
    public int value;

    public RelyItem(Parcel in) {
        name = in.readString();
        value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
    }

    /**
     * Leaves name null and value 0 until the caller assigns them.
     */
    public RelyItem() {
    }

    public static final Parcelable.Creator<RelyItem> CREATOR = new Parcelable.Creator<RelyItem>() {
        @Override
        public RelyItem createFromParcel(Parcel in) {
            return new RelyItem(in);
        }

        @Override
        public RelyItem[] newArray(int size) {
            return new RelyItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries one address selection as a Parcelable so it can pass between Android components. It
 * holds the region, its level, its list position and whether a user click caused it.
 */
package com.zenvarix.common.Address;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressEvent implements Parcelable {

    public AddressInfo addressInfo;

    public int level;

    public int position;

    public boolean isUserClick;

    public AddressEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because a Parcel stores
        // no field names.
        dest.writeParcelable(this.addressInfo, flags);
        dest.writeInt(this.level);
        dest.writeInt(this.position);
        // The boolean is written as a byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        dest.writeByte(this.isUserClick ? (byte) 1 : (byte) 0);
    }

    protected AddressEvent(Parcel in) {
        this.addressInfo = in.readParcelable(AddressInfo.class.getClassLoader());
        this.level = in.readInt();
        this.position = in.readInt();
        this.isUserClick = in.readByte() != 0;
    }

    public static final Creator<AddressEvent> CREATOR = new Creator<AddressEvent>() {
        @Override
        public AddressEvent createFromParcel(Parcel source) {
            return new AddressEvent(source);
        }

        @Override
        public AddressEvent[] newArray(int size) {
            return new AddressEvent[size];
        }
    };
}

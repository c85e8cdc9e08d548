/*
 * Holds a named filter choice with a selected flag, parcelled as the name followed by one byte for
 * the flag.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelAndCreatorFilterInfo implements Parcelable {
    public String name;
    public boolean isSelect;

    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        // Any nonzero byte reads back as selected, matching the 1 that writeToParcel stores for
        // true.
        this.isSelect = source.readByte() != 0;
    }

    /**
     * Sets only the name; isSelect keeps its default of false.
     */
    public ChannelAndCreatorFilterInfo(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag travels as a byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public ChannelAndCreatorFilterInfo() {
    }

    protected ChannelAndCreatorFilterInfo(Parcel in) {
        this.name = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<ChannelAndCreatorFilterInfo> CREATOR = new Creator<ChannelAndCreatorFilterInfo>() {
        @Override
        public ChannelAndCreatorFilterInfo createFromParcel(Parcel source) {
            return new ChannelAndCreatorFilterInfo(source);
        }

        @Override
        public ChannelAndCreatorFilterInfo[] newArray(int size) {
            return new ChannelAndCreatorFilterInfo[size];
        }
    };
}

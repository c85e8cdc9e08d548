/*
 * Carries an app URL and three integer version numbers, and writes them to and reads them back
 * from a Parcel.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionData implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor, and make typed
     * arrays.
     */
    public static final Parcelable.Creator<VersionData> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new VersionData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new VersionData[i];
        }
    };
    /**
     * These defaults apply only with the no-argument constructor; the Parcel constructor
     * overwrites every field.
     */
    public String app_url = "";
    public int min_version = 0;
    public int current_version = 0;
    public int data_version = 0;

    public VersionData() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the string, then min, current and data
     * version. Changing one order without the other mixes up the values.
     */
    public VersionData(Parcel parcel) {
        this.app_url = parcel.readString();
        this.min_version = parcel.readInt();
        this.current_version = parcel.readInt();
        this.data_version = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.app_url);
        parcel.writeInt(this.min_version);
        parcel.writeInt(this.current_version);
        parcel.writeInt(this.data_version);
    }
}

/*
 * Bundles a list of ContactInfo with a total, for Parcel transport and for the fastjson sample
 * built in ContactInfo.generateTestData.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactData implements Parcelable {
    /**
     * writeTypedList writes no class tags, so reading relies on ContactInfo.CREATOR. A null list
     * is written as -1 and restored as null rather than as an empty list.
     */
    public ArrayList<ContactInfo> list;
    /**
     * Kept apart from list; the code never checks it against list.size().
     */
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(ContactInfo.CREATOR);
        this.total = source.readInt();
    }

    public ContactData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected ContactData(Parcel in) {
        this.list = in.createTypedArrayList(ContactInfo.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<ContactData> CREATOR = new Parcelable.Creator<ContactData>() {
        @Override
        public ContactData createFromParcel(Parcel source) {
            return new ContactData(source);
        }

        @Override
        public ContactData[] newArray(int size) {
            return new ContactData[size];
        }
    };
}

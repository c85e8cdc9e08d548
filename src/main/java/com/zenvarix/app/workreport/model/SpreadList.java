/*
 * Bundles a list of SpreadItem records with an int and a TemplateData object for passing through a
 * Parcel, written and read in the order list, still, temp.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpreadList implements Parcelable {
    public ArrayList<SpreadItem> list;
    /**
     * Written and read as a plain int, separately from the list and its size.
     */
    public int still = 0;
    public TemplateData temp;

    public SpreadList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.still);
        dest.writeParcelable(this.temp, flags);
    }

    public SpreadList(Parcel in) {
        this.list = in.createTypedArrayList(SpreadItem.CREATOR);
        this.still = in.readInt();
        // temp goes through readParcelable, so a value written as null comes back null. The class
        // loader lets the recorded class name be resolved to its CREATOR.
        this.temp = in.readParcelable(TemplateData.class.getClassLoader());
    }

    public static final Creator<SpreadList> CREATOR = new Creator<SpreadList>() {
        @Override
        public SpreadList createFromParcel(Parcel source) {
            return new SpreadList(source);
        }

        @Override
        public SpreadList[] newArray(int size) {
            return new SpreadList[size];
        }
    };
}

/*
 * Carries a list of options, each an int key and a string value, through a Parcel. The outer class
 * writes only the list, and each PeopleSelectItem writes its key and then its value. Creator here
 * resolves to Parcelable.Creator, which is inherited as a nested type through the Parcelable
 * interface.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportPeopleFilterType implements Parcelable {
    public List<PeopleSelectItem> list;

    protected ReportPeopleFilterType(Parcel in) {
        // A null list written by writeTypedList comes back as null, not as an empty list.
        list = in.createTypedArrayList(PeopleSelectItem.CREATOR);
    }

    public ReportPeopleFilterType() {
    }

    public static final Creator<ReportPeopleFilterType> CREATOR = new Creator<ReportPeopleFilterType>() {
        @Override
        public ReportPeopleFilterType createFromParcel(Parcel in) {
            return new ReportPeopleFilterType(in);
        }

        @Override
        public ReportPeopleFilterType[] newArray(int size) {
            return new ReportPeopleFilterType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    /**
     * One option. The Parcel constructor reads its int key and String value in the same order
     * writeToParcel writes them, key first.
     */
    public static class PeopleSelectItem implements Parcelable {

        public int key;
        public String value;

        protected PeopleSelectItem(Parcel in) {
            key = in.readInt();
            value = in.readString();
        }

        public PeopleSelectItem() {
        }

        public static final Creator<PeopleSelectItem> CREATOR = new Creator<PeopleSelectItem>() {
            @Override
            public PeopleSelectItem createFromParcel(Parcel in) {
                return new PeopleSelectItem(in);
            }

            @Override
            public PeopleSelectItem[] newArray(int size) {
                return new PeopleSelectItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(key);
            dest.writeString(value);
        }
    }
}

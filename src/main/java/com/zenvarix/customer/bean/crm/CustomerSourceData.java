/*
 * Holds a list of Source entries, each a number and name pair, for Parcel transport. Unlike the
 * typed-list wrappers, the outer list is written with writeList, which tags each element with its
 * class name. It is read back with readList, using Source's class loader to resolve those names.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CustomerSourceData implements Parcelable {
    public List<Source> list;


    public CustomerSourceData() {
    }

    public static final Creator<CustomerSourceData> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerSourceData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerSourceData[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.list);
    }

    protected CustomerSourceData(Parcel parcel) {
        // readList appends into an existing list rather than creating one, so the list must be
        // allocated first. As a result, a null list on the writing side reads back as an empty
        // list, not null.
        this.list = new ArrayList();
        parcel.readList(this.list, Source.class.getClassLoader());
    }

    /**
     * A number and display name pair, written in that order and read back by its Parcel
     * constructor in the same order.
     */
    public static class Source implements Parcelable {

        public String sourceNo;
        public String sourceName;

        public Source() {
        }

        public static final Creator<Source> CREATOR = new Creator() {

            @Override // android.os.Parcelable.Creator
            public Object createFromParcel(Parcel parcel) {
                return new Source(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public Object[] newArray(int i) {
                return new Source[i];
            }
        };

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.sourceNo);
            parcel.writeString(this.sourceName);
        }

        protected Source(Parcel parcel) {
            this.sourceNo = parcel.readString();
            this.sourceName = parcel.readString();
        }
    }
}

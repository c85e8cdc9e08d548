/*
 * Holds a list of Industry entries, each a number and name pair, for Parcel transport. The outer
 * list goes through writeList, which stores a class name with each element. It comes back through
 * readList, which resolves those names with Industry's class loader and builds each element
 * through its CREATOR.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IndustryData implements Parcelable {
    public List<Industry> list;


    public IndustryData() {
    }

    public static final Creator<IndustryData> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new IndustryData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new IndustryData[i];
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

    protected IndustryData(Parcel parcel) {
        // Allocated up front because readList only adds to the list it is given. If the writer's
        // list was null, the reader still ends with an empty list rather than null.
        this.list = new ArrayList();
        parcel.readList(this.list, Industry.class.getClassLoader());
    }

    /**
     * A number and name pair; the two strings are written and read in the same order, number
     * first.
     */
    public static class Industry implements Parcelable {
        public String industryNo;
        public String industryName;

        public Industry() {
        }

        public static final Creator<Industry> CREATOR = new Creator() {

            @Override // android.os.Parcelable.Creator
            public Object createFromParcel(Parcel parcel) {
                return new Industry(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public Object[] newArray(int i) {
                return new Industry[i];
            }
        };

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.industryNo);
            parcel.writeString(this.industryName);
        }

        protected Industry(Parcel parcel) {
            this.industryNo = parcel.readString();
            this.industryName = parcel.readString();
        }
    }
}

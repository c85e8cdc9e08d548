/*
 * Holds a list of scan record rows plus an int total and moves them between components as a
 * Parcelable. The outer bean writes the list and then the total. Each row writes its six string
 * fields in declaration order, and its Parcel constructor reads them back in the same order.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleScanRecordBean implements Parcelable {
    public List<ScanRecordBean> list;
    /**
     * Stored separately from the list, so it need not equal list.size(), and nothing here keeps
     * the two in step.
     */
    public int total;

    public static class ScanRecordBean implements Parcelable {
        public String id = "";
        public String username = "";
        public String nickname = "";
        public String createdAt = "";
        /**
         * Kept as a string rather than a number, so callers must parse it before any arithmetic.
         * It defaults to an empty string.
         */
        public String deviceCount = "";
        public String materialNames = "";

        public ScanRecordBean() {
        }

        protected ScanRecordBean(Parcel in) {
            this.id = in.readString();
            this.username = in.readString();
            this.nickname = in.readString();
            this.createdAt = in.readString();
            this.deviceCount = in.readString();
            this.materialNames = in.readString();
        }

        public static final Creator<ScanRecordBean> CREATOR = new Creator<ScanRecordBean>() {
            @Override
            public ScanRecordBean createFromParcel(Parcel source) {
                return new ScanRecordBean(source);
            }

            @Override
            public ScanRecordBean[] newArray(int size) {
                return new ScanRecordBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.username);
            dest.writeString(this.nickname);
            dest.writeString(this.createdAt);
            dest.writeString(this.deviceCount);
            dest.writeString(this.materialNames);
        }
    }

    public SaleScanRecordBean() {
    }

    protected SaleScanRecordBean(Parcel in) {
        // The list is read before the total because writeToParcel writes it first. A null list
        // comes back as null.
        this.list = in.createTypedArrayList(ScanRecordBean.CREATOR);
        this.total = in.readInt();
    }

    public static final Creator<SaleScanRecordBean> CREATOR = new Creator<SaleScanRecordBean>() {
        @Override
        public SaleScanRecordBean createFromParcel(Parcel source) {
            return new SaleScanRecordBean(source);
        }

        @Override
        public SaleScanRecordBean[] newArray(int size) {
            return new SaleScanRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }
}

/*
 * Groups a list of per-material statistic rows with an overall device count and moves them through
 * a Parcel. The outer bean writes the list first with writeTypedList and then the count. Its
 * Parcel constructor reads them back in that order and uses the nested class's CREATOR to rebuild
 * each row.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleActStatisticBean implements Parcelable {
    /**
     * May be null, because a null list written by writeTypedList is restored as null by
     * createTypedArrayList, not as an empty list.
     */
    public List<ActStatisticBean> list;
    public int deviceCount;

    public static class ActStatisticBean implements Parcelable {
        /**
         * Defaults to an empty string, but a bean read from a Parcel holds whatever was written,
         * which can be null.
         */
        public String materialName = "";
        public String deviceCountStr = "";

        public ActStatisticBean() {
        }

        protected ActStatisticBean(Parcel in) {
            this.materialName = in.readString();
            this.deviceCountStr = in.readString();
        }

        public static final Creator<ActStatisticBean> CREATOR = new Creator<ActStatisticBean>() {
            @Override
            public ActStatisticBean createFromParcel(Parcel source) {
                return new ActStatisticBean(source);
            }

            @Override
            public ActStatisticBean[] newArray(int size) {
                return new ActStatisticBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.materialName);
            dest.writeString(this.deviceCountStr);
        }
    }

    public SaleActStatisticBean() {
    }

    protected SaleActStatisticBean(Parcel in) {
        // Uses ActStatisticBean.CREATOR, so each element is rebuilt through the nested Parcel
        // constructor, which reads materialName and then deviceCountStr.
        this.list = in.createTypedArrayList(ActStatisticBean.CREATOR);
        this.deviceCount = in.readInt();
    }

    public static final Creator<SaleActStatisticBean> CREATOR = new Creator<SaleActStatisticBean>() {
        @Override
        public SaleActStatisticBean createFromParcel(Parcel source) {
            return new SaleActStatisticBean(source);
        }

        @Override
        public SaleActStatisticBean[] newArray(int size) {
            return new SaleActStatisticBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.deviceCount);
    }
}

/*
 * Parcelable holder for a customer name and a list of customer entries, each with a selection flag
 * and user identity fields. Both classes write their fields in a fixed order and read them back in
 * that same order. Reading goes either through the Parcel constructor used by CREATOR or through
 * readFromParcel on an existing instance. The outer list is written with writeList and read with
 * the entry class's loader so the nested entries can be rebuilt.
 */
package com.zenvarix.app.workreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CustomerHomeData implements Parcelable {
    public String customerName;

    public List<CustomerBean> customers;

    public static class CustomerBean implements Parcelable{
        /**
         * Selection flag; it travels through the parcel as a single byte, 1 for true and 0 for
         * false.
         */
        public boolean checkSelected;
        public String username;
        public String nickname;
        public String email;

        public CustomerBean(String username, String nickname, String email) {
            this.username = username;
            this.nickname = nickname;
            this.email = email;
        }

        public CustomerBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills an existing entry; the read order must stay identical to writeToParcel and the
         * Parcel constructor.
         */
        public void readFromParcel(Parcel in) {
            this.checkSelected = in.readByte() != 0;
            this.username = in.readString();
            this.nickname = in.readString();
            this.email = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Reading treats any non-zero byte as true.
            dest.writeByte(this.checkSelected ? (byte) 1 : (byte) 0);
            dest.writeString(this.username);
            dest.writeString(this.nickname);
            dest.writeString(this.email);
        }

        protected CustomerBean(Parcel in) {
            this.checkSelected = in.readByte() != 0;
            this.username = in.readString();
            this.nickname = in.readString();
            this.email = in.readString();
        }

        /**
         * Used by the platform to rebuild entries, including those nested in
         * CustomerHomeData.customers.
         */
        public static final Parcelable.Creator<CustomerBean> CREATOR = new Parcelable.Creator<CustomerBean>() {
            @Override
            public CustomerBean createFromParcel(Parcel source) {
                return new CustomerBean(source);
            }

            @Override
            public CustomerBean[] newArray(int size) {
                return new CustomerBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces customers with a fresh list before reading, so the field is non-null afterwards and
     * earlier contents are dropped.
     */
    public void readFromParcel(Parcel in) {
        this.customerName = in.readString();
        this.customers = new ArrayList<>();
        // The entry class's loader lets the parcel resolve CustomerBean while reading the list.
        in.readList(this.customers,CustomerBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerName);
        // writeList stores each element together with its type, which is what readList reads back.
        dest.writeList(this.customers);
    }

    public CustomerHomeData() {
    }

    protected CustomerHomeData(Parcel in) {
        this.customerName = in.readString();
        this.customers = new ArrayList<>();
        in.readList(this.customers,CustomerBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CustomerHomeData> CREATOR = new Parcelable.Creator<CustomerHomeData>() {
        @Override
        public CustomerHomeData createFromParcel(Parcel source) {
            return new CustomerHomeData(source);
        }

        @Override
        public CustomerHomeData[] newArray(int size) {
            return new CustomerHomeData[size];
        }
    };
}

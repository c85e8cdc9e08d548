/*
 * Parcelable wrapper around a list of goods entries, each with image, name and number strings and
 * an optional count. The outer list is sent as a typed list, so each GoodItem is flattened by its
 * own writeToParcel and rebuilt through GoodItem.CREATOR. Every read path repeats the write order
 * exactly.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApprovalGoodItems implements Parcelable {

    public List<GoodItem> list;

    public ApprovalGoodItems() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces list with a freshly built one; a list written as null comes back null.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(GoodItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    protected ApprovalGoodItems(Parcel in) {
        this.list = in.createTypedArrayList(GoodItem.CREATOR);
    }

    public static final Parcelable.Creator<ApprovalGoodItems> CREATOR = new Parcelable.Creator<ApprovalGoodItems>() {
        @Override
        public ApprovalGoodItems createFromParcel(Parcel source) {
            return new ApprovalGoodItems(source);
        }

        @Override
        public ApprovalGoodItems[] newArray(int size) {
            return new ApprovalGoodItems[size];
        }
    };

    public static class GoodItem implements Parcelable {
        public String skuImg;
        public String skuName;
        public String skuNo;
        /**
         * Boxed so a missing count stays null; writeValue and readValue carry the null across,
         * which writeInt could not.
         */
        public Integer num;

        public GoodItem() {
        }

        /**
         * Same four reads in the same order as the Parcel constructor; a field added to
         * writeToParcel must be added to both.
         */
        public void readFromParcel(Parcel source) {
            this.skuImg = source.readString();
            this.skuName = source.readString();
            this.skuNo = source.readString();
            // readValue returns Object, so the cast needs the value to have been written from an
            // Integer or null.
            this.num = (Integer) source.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.skuImg);
            dest.writeString(this.skuName);
            dest.writeString(this.skuNo);
            dest.writeValue(this.num);
        }

        protected GoodItem(Parcel in) {
            this.skuImg = in.readString();
            this.skuName = in.readString();
            this.skuNo = in.readString();
            this.num = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<GoodItem> CREATOR = new Parcelable.Creator<GoodItem>() {
            @Override
            public GoodItem createFromParcel(Parcel source) {
                return new GoodItem(source);
            }

            @Override
            public GoodItem[] newArray(int size) {
                return new GoodItem[size];
            }
        };
    }
}

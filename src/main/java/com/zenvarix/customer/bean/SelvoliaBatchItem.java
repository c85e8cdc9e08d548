/*
 * Holds one batch record and flattens it into a Parcel: a date, a lot code, a nested NumModelBean
 * of three quantity strings, a list of StockMaterialItem and a source type. writeToParcel, the
 * Parcel constructor and readFromParcel all use the same order of these five fields. The
 * constructor builds a new object, while readFromParcel refills an existing one. NumModelBean is
 * written with its class name; the list is written without.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// 建议的批次
public class SelvoliaBatchItem implements Parcelable {

    public String date;
    public String lotCode; // 批次号
    public NumModelBean numModel;
    public ArrayList<StockMaterialItem> skuModels;
    public String sourceType;

    /**
     * Keeps its three quantities as strings, written and read in the order attributionQuantity,
     * onlineQuantity, salesAmount.
     */
    public static class NumModelBean implements Parcelable {

        public String attributionQuantity;
        public String onlineQuantity;
        public String salesAmount;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.attributionQuantity);
            dest.writeString(this.onlineQuantity);
            dest.writeString(this.salesAmount);
        }

        public NumModelBean() {
        }

        protected NumModelBean(Parcel in) {
            this.attributionQuantity = in.readString();
            this.onlineQuantity = in.readString();
            this.salesAmount = in.readString();
        }

        public static final Parcelable.Creator<NumModelBean> CREATOR = new Parcelable.Creator<NumModelBean>() {
            @Override
            public NumModelBean createFromParcel(Parcel source) {
                return new NumModelBean(source);
            }

            @Override
            public NumModelBean[] newArray(int size) {
                return new NumModelBean[size];
            }
        };
    }

    public SelvoliaBatchItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field. A field added there must be added here in
     * the same spot, or objects refilled this way will read shifted data.
     */
    public void readFromParcel(Parcel source) {
        this.date = source.readString();
        this.lotCode = source.readString();
        this.numModel = source.readParcelable(NumModelBean.class.getClassLoader());
        this.skuModels = source.createTypedArrayList(StockMaterialItem.CREATOR);
        this.sourceType = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.lotCode);
        // A null numModel is written as a null class name and reads back as null in both readers.
        dest.writeParcelable(this.numModel, flags);
        // skuModels is declared as an ArrayList, and createTypedArrayList returns an ArrayList, so
        // the read side needs no cast.
        dest.writeTypedList(this.skuModels);
        dest.writeString(this.sourceType);
    }

    protected SelvoliaBatchItem(Parcel in) {
        this.date = in.readString();
        this.lotCode = in.readString();
        this.numModel = in.readParcelable(NumModelBean.class.getClassLoader());
        this.skuModels = in.createTypedArrayList(StockMaterialItem.CREATOR);
        this.sourceType = in.readString();
    }

    public static final Creator<SelvoliaBatchItem> CREATOR = new Creator<SelvoliaBatchItem>() {
        @Override
        public SelvoliaBatchItem createFromParcel(Parcel source) {
            return new SelvoliaBatchItem(source);
        }

        @Override
        public SelvoliaBatchItem[] newArray(int size) {
            return new SelvoliaBatchItem[size];
        }
    };
}

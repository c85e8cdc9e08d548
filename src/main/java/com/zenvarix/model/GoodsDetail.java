/*
 * Holds order-level amounts together with a list of Goodinfo lines and flattens both into a
 * Parcel; the Parcel constructor must consume fields in the same order writeToParcel emits them.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetail implements Parcelable {
    public String amount = "";
    public String discount_amount = "";
    public String order_amount = "";
    public String return_amount = "";
    public String quantity = "";
    public int good_count = 0;
    public String[] discount_name = null;
    public List<Goodinfo> list = new ArrayList<Goodinfo>();

    public GoodsDetail() {
    }

    public GoodsDetail(Parcel in) {
        amount = in.readString();
        discount_amount = in.readString();
        order_amount = in.readString();
        return_amount = in.readString();
        quantity = in.readString();
        good_count = in.readInt();
        // Same length-prefix scheme as Goodinfo.discount: -1 marks a null discount_name, otherwise
        // the count sizes the array that readStringArray fills.
        int discountLen = in.readInt();
        if (discountLen >= 0) {
            discount_name = new String[discountLen];
            in.readStringArray(discount_name);
        }
        // Each element is rebuilt through Goodinfo.CREATOR; if a null list was written,
        // createTypedArrayList returns null, replacing the empty-list default.
        list = in.createTypedArrayList(Goodinfo.CREATOR);
    }

    public static final Creator<GoodsDetail> CREATOR = new Creator<GoodsDetail>() {
        @Override
        public GoodsDetail createFromParcel(Parcel in) {
            return new GoodsDetail(in);
        }

        @Override
        public GoodsDetail[] newArray(int size) {
            return new GoodsDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(discount_amount);
        dest.writeString(order_amount);
        dest.writeString(return_amount);
        dest.writeString(quantity);
        dest.writeInt(good_count);
        if (discount_name == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(discount_name.length);
            dest.writeStringArray(discount_name);
        }
        // writeTypedList writes the size and then each Goodinfo through its own writeToParcel, so
        // any change to Goodinfo's field order changes this layout too.
        dest.writeTypedList(list);
    }
}

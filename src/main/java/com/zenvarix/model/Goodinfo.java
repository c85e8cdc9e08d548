/*
 * Carries one goods line as a Parcelable so it can pass between Android components: writeToParcel
 * writes twenty-two strings and then the discount array, and the Parcel constructor reads them
 * back in exactly the same order. Adding, removing or reordering a field must be done in both
 * places at once, or every later value lands in the wrong field.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Goodinfo implements Parcelable {
    /**
     * String fields start as empty strings, but a null assigned later is written as null and read
     * back as null, so the empty default does not survive a round trip.
     */
    public String good_img = "";
    public String good_name = "";
    public String barcode = "";
    public String type = "";
    public String discount_amount = "";
    public String amount = "";
    public String discount_name = "";
    public String scan_id = "";
    public String order_amount = "";
    public String num = "";
    public String price = "";
    public String name = "";
    public String discount_price = "";
    public String quantity = "";
    public String amount_price = "";
    public String serial = "";
    public String return_num = "";
    public String good_price = "";
    public String good_discount_price = "";
    public String good_discount_name = "";
    public String good_discount_amount = "";
    public String img = "";
    /**
     * Unlike the strings, discount starts as null; the -1 length marker keeps a null array apart
     * from an empty one across a parcel.
     */
    public String[] discount = null;

    public Goodinfo() {
    }

    public Goodinfo(Parcel in) {
        good_img = in.readString();
        good_name = in.readString();
        barcode = in.readString();
        type = in.readString();
        discount_amount = in.readString();
        amount = in.readString();
        discount_name = in.readString();
        scan_id = in.readString();
        order_amount = in.readString();
        num = in.readString();
        price = in.readString();
        name = in.readString();
        discount_price = in.readString();
        quantity = in.readString();
        amount_price = in.readString();
        serial = in.readString();
        return_num = in.readString();
        good_price = in.readString();
        good_discount_price = in.readString();
        good_discount_name = in.readString();
        good_discount_amount = in.readString();
        img = in.readString();
        // The count written ahead of the array lets the reader allocate an array of the right
        // size, because readStringArray fills a given array and needs its length to match the
        // length stored in the parcel. A count of -1 means discount was null, so the field stays
        // null.
        int discountLen = in.readInt();
        if (discountLen >= 0) {
            discount = new String[discountLen];
            in.readStringArray(discount);
        }
    }

    public static final Creator<Goodinfo> CREATOR = new Creator<Goodinfo>() {
        @Override
        public Goodinfo createFromParcel(Parcel in) {
            return new Goodinfo(in);
        }

        @Override
        public Goodinfo[] newArray(int size) {
            return new Goodinfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(good_img);
        dest.writeString(good_name);
        dest.writeString(barcode);
        dest.writeString(type);
        dest.writeString(discount_amount);
        dest.writeString(amount);
        dest.writeString(discount_name);
        dest.writeString(scan_id);
        dest.writeString(order_amount);
        dest.writeString(num);
        dest.writeString(price);
        dest.writeString(name);
        dest.writeString(discount_price);
        dest.writeString(quantity);
        dest.writeString(amount_price);
        dest.writeString(serial);
        dest.writeString(return_num);
        dest.writeString(good_price);
        dest.writeString(good_discount_price);
        dest.writeString(good_discount_name);
        dest.writeString(good_discount_amount);
        dest.writeString(img);
        if (discount == null) {
            dest.writeInt(-1);
        } else {
            // For discount = {"a", "b"} this writes 2, then writeStringArray writes its own length
            // 2 and the two strings; the reader sizes the array from the first 2, and
            // readStringArray checks the second against it.
            dest.writeInt(discount.length);
            dest.writeStringArray(discount);
        }
    }
}

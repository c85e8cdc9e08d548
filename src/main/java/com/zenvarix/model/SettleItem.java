/*
 * One settlement row (order number, type, amount, time) kept as four strings and copied field by
 * field in a fixed order through a Parcel.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettleItem implements Parcelable {
    /**
     * The empty-string defaults hold only for instances built with the no-arg constructor; a null
     * written to the Parcel is read back as null, not as "".
     */
    public String order_sn = "";
    public String type = "";
    public String amount = "";
    public String ctime = "";

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_sn);
        dest.writeString(type);
        dest.writeString(amount);
        dest.writeString(ctime);
    }

    public SettleItem() {
    }

    public SettleItem(Parcel in) {
        this.order_sn = in.readString();
        this.type = in.readString();
        this.amount = in.readString();
        this.ctime = in.readString();
    }

    public static final Creator<SettleItem> CREATOR = new Creator<SettleItem>() {
        @Override
        public SettleItem createFromParcel(Parcel source) {
            return new SettleItem(source);
        }

        @Override
        public SettleItem[] newArray(int size) {
            return new SettleItem[size];
        }
    };
}

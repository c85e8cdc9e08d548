/*
 * Holds a wallet balance record and passes it between Android components as a Parcelable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them (amount,
 * hasPwd, type, selreVelRight), or every later value lands in the wrong field.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Balance implements Parcelable {

    /**
     * hasPwd holds HAS_PAY_PASSWORD or NO_PAY_PASSWORD, and selreVelRight holds SELREVEL_HAS_RIGHT
     * or SELREVEL_NO_RIGHT.
     */
    public static final int HAS_PAY_PASSWORD = 1;
    public static final int NO_PAY_PASSWORD = 0;
    public static final int SELREVEL_HAS_RIGHT = 1;
    public static final int SELREVEL_NO_RIGHT = 0;
    public String amount;
    public int hasPwd;
    /**
     * When an object is made with the no-argument constructor and never assigned, type stays 1 and
     * selreVelRight stays SELREVEL_NO_RIGHT (0).
     */
    public int type = 1;
    // 是否有子店铺的权限，0 无，1有
    public int selreVelRight = 0;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeInt(this.hasPwd);
        dest.writeInt(this.type);
        dest.writeInt(this.selreVelRight);
    }

    public Balance() {
    }

    protected Balance(Parcel in) {
        this.amount = in.readString();
        this.hasPwd = in.readInt();
        this.type = in.readInt();
        this.selreVelRight = in.readInt();
    }

    public static final Creator<Balance> CREATOR = new Creator<Balance>() {
        @Override
        public Balance createFromParcel(Parcel source) {
            return new Balance(source);
        }

        @Override
        public Balance[] newArray(int size) {
            return new Balance[size];
        }
    };
}

/*
 * One claimant's entry in a red packet's claim list: name, amount, lucky flag and date, all stored
 * as strings. It parcels the five strings in declaration order and reads them back the same way.
 * RedPacketSingleDetail builds its list of these through CREATOR.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketSingleItem implements Parcelable {

    public String nickname;

    public String username;

    public String amount;

    public String is_lucky;

    public String date;


    /**
     * This constructor is declared before writeToParcel, but its read order still matches the
     * write order field for field.
     */
    protected RedPacketSingleItem(Parcel in) {
        nickname = in.readString();
        username = in.readString();
        amount = in.readString();
        is_lucky = in.readString();
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(username);
        dest.writeString(amount);
        dest.writeString(is_lucky);
        dest.writeString(date);
    }

    public RedPacketSingleItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedPacketSingleItem> CREATOR = new Creator<RedPacketSingleItem>() {
        @Override
        public RedPacketSingleItem createFromParcel(Parcel in) {
            return new RedPacketSingleItem(in);
        }

        @Override
        public RedPacketSingleItem[] newArray(int size) {
            return new RedPacketSingleItem[size];
        }
    };
}

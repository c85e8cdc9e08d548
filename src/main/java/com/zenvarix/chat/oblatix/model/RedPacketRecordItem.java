/*
 * One red packet entry in a record list, with every value kept as a string that defaults to "". It
 * is parcelled as nine strings in declaration order and read back in the same order.
 * RedPacketRecordDetail parcels its list of these through CREATOR.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketRecordItem implements Parcelable {
    public String nickname = "";
    public String group_name = "";
    public String amount = "";
    public String date = "";
    public String is_expire = "";
    //红包是否领完（1：领完了，0：没领完）
    public static final String ISFINISH = "1";
    public String is_finish = "";
    public String num = "";
    /**
     * num, remain_num and rcv_num are strings, so any arithmetic on them needs parsing first.
     */
    public String remain_num = "";
    public String rcv_num = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.group_name);
        dest.writeString(this.amount);
        dest.writeString(this.date);
        dest.writeString(this.is_expire);
        dest.writeString(this.is_finish);
        dest.writeString(this.num);
        dest.writeString(this.remain_num);
        dest.writeString(this.rcv_num);
    }

    public RedPacketRecordItem() {
    }

    protected RedPacketRecordItem(Parcel in) {
        this.nickname = in.readString();
        this.group_name = in.readString();
        this.amount = in.readString();
        this.date = in.readString();
        this.is_expire = in.readString();
        this.is_finish = in.readString();
        this.num = in.readString();
        this.remain_num = in.readString();
        this.rcv_num = in.readString();
    }

    public static final Creator<RedPacketRecordItem> CREATOR = new Creator<RedPacketRecordItem>() {
        @Override
        public RedPacketRecordItem createFromParcel(Parcel source) {
            return new RedPacketRecordItem(source);
        }

        @Override
        public RedPacketRecordItem[] newArray(int size) {
            return new RedPacketRecordItem[size];
        }
    };
}

/*
 * Summary of a red packet record page: totals kept as strings, paging values, and a list of
 * RedPacketRecordItem entries. Every string defaults to "" and the list to an empty ArrayList, so
 * a freshly constructed object holds no nulls in those fields. Parcelling writes the strings, then
 * next as an int, then current_time, then the typed list, and the Parcel constructor reads them
 * back in that order.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RedPacketRecordDetail implements Parcelable {
    // 当前用户昵称
    public String nickname = "";
    // 总金额
    public String amount = "";
    // 总领取数
    public String num = "";
    // 总手气最佳
    public String lucky_num = "";
    // 当前年份
    public String current_year = "";
    // 当前页码
    public String page = "";
    // 0 没有下一页  user不能为0
    public int next = 0;
    // 当前时间戳
    public String current_time = "";
    // 日期分组列表
    public ArrayList<RedPacketRecordItem> list = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.amount);
        dest.writeString(this.num);
        dest.writeString(this.lucky_num);
        dest.writeString(this.current_year);
        dest.writeString(this.page);
        dest.writeInt(this.next);
        dest.writeString(this.current_time);
        dest.writeTypedList(this.list);
    }

    public RedPacketRecordDetail() {
    }

    /**
     * Values read here replace the field defaults. A string written as null arrives as null, and a
     * list written as null arrives as null, even though the declarations start them as empty.
     */
    protected RedPacketRecordDetail(Parcel in) {
        this.nickname = in.readString();
        this.amount = in.readString();
        this.num = in.readString();
        this.lucky_num = in.readString();
        this.current_year = in.readString();
        this.page = in.readString();
        this.next = in.readInt();
        this.current_time = in.readString();
        this.list = in.createTypedArrayList(RedPacketRecordItem.CREATOR);
    }

    public static final Creator<RedPacketRecordDetail> CREATOR = new Creator<RedPacketRecordDetail>() {
        @Override
        public RedPacketRecordDetail createFromParcel(Parcel source) {
            return new RedPacketRecordDetail(source);
        }

        @Override
        public RedPacketRecordDetail[] newArray(int size) {
            return new RedPacketRecordDetail[size];
        }
    };
}

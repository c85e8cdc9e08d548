/*
 * Detail of one red packet: its state flags, the current user's claim, totals, refund and expiry
 * data, and a list of RedPacketSingleItem claims. Most flags are strings, while remain_num and
 * is_current are ints. Parcelling follows declaration order, writing those two ints with writeInt
 * and the list last, and the Parcel constructor reads the same sequence.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RedPacketSingleDetail implements Parcelable {
    /**
     * Several string constants share the value "1", and two int constants share 0. They differ
     * only by name, so using one in place of another gives the same comparison result.
     */
    public static final String IS_RETURN = "1";//是否已退款
    public static final String IS_SELFT = "1";//是否发送者
    public static final String IS_EXPIRE = "1";//是否过期
    public static final String STATUS_GRAB_DETAIL = "2";//是否是抢单页面
    public static final String STATUS_GRAB_FAIL = "0";//抢单状态显示－失败
    public static final String STATUS_GRAB_SUCCESS = "1";//抢单状态显示－成功
    public static final String IS_OPEN = "1"; //1已抢
    /**
     * ROB_IS_CURRENT and REMAINNUMB are ints, matching the int types of is_current and remain_num
     * rather than the string flag fields.
     */
    public static final int ROB_IS_CURRENT= 0;//元宝显示
    public static final int REMAINNUMB= 0;//0该显示总数
    // 红包状态: 0:不能抢, 1:可以抢
    public String status;
    // 购买商的用户名
    public String username;
    // 购买商的昵称
    public String nickname;
    // 是否是发送方: 0:不是 1:是
    public String is_self;
    // 是否已抢: 0,未抢;1 已抢
    public String is_open;
    // 红包语
    public String slogan;
    // 当前抢到的金额
    public String open_amount;
    // 当前描述
    public String open_desc;
    // 红包总数
    public String num;
    // 已经领取数
    public String rcv_num;
    // 剩余红包数
    public int remain_num;
    // 红包总金额
    public String amount;
    // 已经领取总金额
    public String rcv_amount;
    // 是否退款 0:未退款 1:已退款
    public String is_return;
    // 退款总金额
    public String return_amount;
    // 过期时间
    public String duration;
    // 是否过期 0:未过期 1:已过期
    public String is_expire;
    //描述信息
    public String msg;
    // 是否显示元宝： 0不显示 1显示
    public int is_current;
    /**
     * Unlike the other instance fields, list starts as an empty ArrayList. The Parcel constructor
     * overwrites it, so a list parcelled as null becomes null after the round trip.
     */
    public ArrayList<RedPacketSingleItem> list = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * remain_num and is_current use writeInt and must be read with readInt at the same positions,
     * eleventh and nineteenth. Reading a string in their place would misalign every later field,
     * including the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeString(this.is_self);
        dest.writeString(this.is_open);
        dest.writeString(this.slogan);
        dest.writeString(this.open_amount);
        dest.writeString(this.open_desc);
        dest.writeString(this.num);
        dest.writeString(this.rcv_num);
        dest.writeInt(this.remain_num);
        dest.writeString(this.amount);
        dest.writeString(this.rcv_amount);
        dest.writeString(this.is_return);
        dest.writeString(this.return_amount);
        dest.writeString(this.duration);
        dest.writeString(this.is_expire);
        dest.writeString(this.msg);
        dest.writeInt(this.is_current);
        dest.writeTypedList(this.list);
    }

    public RedPacketSingleDetail() {
    }

    protected RedPacketSingleDetail(Parcel in) {
        this.status = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.is_self = in.readString();
        this.is_open = in.readString();
        this.slogan = in.readString();
        this.open_amount = in.readString();
        this.open_desc = in.readString();
        this.num = in.readString();
        this.rcv_num = in.readString();
        this.remain_num = in.readInt();
        this.amount = in.readString();
        this.rcv_amount = in.readString();
        this.is_return = in.readString();
        this.return_amount = in.readString();
        this.duration = in.readString();
        this.is_expire = in.readString();
        this.msg = in.readString();
        this.is_current = in.readInt();
        this.list = in.createTypedArrayList(RedPacketSingleItem.CREATOR);
    }

    public static final Creator<RedPacketSingleDetail> CREATOR = new Creator<RedPacketSingleDetail>() {
        @Override
        public RedPacketSingleDetail createFromParcel(Parcel source) {
            return new RedPacketSingleDetail(source);
        }

        @Override
        public RedPacketSingleDetail[] newArray(int size) {
            return new RedPacketSingleDetail[size];
        }
    };
}

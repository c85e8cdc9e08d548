/*
 * Represents one message: ids, text, contact fields, an advice_type code, timestamps, read and
 * voice flags, a status enum from the imported messaging SDK and a nested MsgExtraInfo. The
 * constants give the read-state strings and advice_type codes for several message groups. isRead
 * and isVoiceMsg turn the raw flags into booleans. Instances travel as a Parcel; the constructor
 * reads in writeToParcel's order, and the status enum is stored by ordinal with -1 for null.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;

public class MsgInfo implements Parcelable {
    /**
     * is_read is compared as a string to these values, not parsed as a number.
     */
    public static final String IS_READ_YES = "1";
    public static final String IS_READ_NO = "0";
    /**
     * 上报
     */
    public static final int ADVICE_TYPE_REPORT_PROBLEM = 1;
    public static final int ADVICE_TYPE_REPORT_WRITE = 2;
    public static final int ADVICE_TYPE_REPORT_READ = 3;
    public static final int ADVICE_TYPE_REPORT_COMMENT = 4;

    /**
     * Codes in different groups reuse numbers (3 is both ADVICE_TYPE_REPORT_READ and
     * ADVICE_TYPE_CALLBACK), so an advice_type of 3 alone does not tell which of them applies.
     */
    public static final int ADVICE_TYPE_CALLBACK = 3;
    public static final int ADVICE_TYPE_INSTALL = 4;
    public static final int ADVICE_TYPE_MAIN = 5;
    public static final int ADVICE_TYPE_CONSULT = 6;
    public static final int ADVICE_TYPE_O2OTRAN = 7;

    /**
     * 预约
     */
    public static final int ADVICE_TYPE_SINGLE_RESERVATION = 9;//单品
    public static final int ADVICE_TYPE_MULTI_RESERVATION = 8;//多品


    public static final int ADVICE_TYPE_ORDER_SERVICE_REMARK = 10;//上门服务待评价

    public static final int ADVICE_TYPE_ORDER_INSTALL_EXPLAIN_SINGLE = 11;//单品安装讲解待评价
    public static final int ADVICE_TYPE_ORDER_INSTALL_EXPLAIN_MULTI = 12;//多品安装讲解待评价

    public static final int ADVICE_TYPE_ORDER_CUSTOMER_REVISIT = 13;//客户回访提醒
    public static final int ADVICE_TYPE_ORDER_CUSTOMER_REVISIT_SN = 14;//客户回访提醒

    public static final int ADVICE_TYPE_SERVICE_TAKE = 2;

    /**
     * 门店审核消息类型
     */
    public static final int ADVICE_TYPE_SHOPAPPLY_FIRST_PASS = 1;//首次申请审核通过提醒
    public static final int ADVICE_TYPE_SHOPAPPLY_FIRST_REJECT = 2;//首次申请审核驳回提醒
    public static final int ADVICE_TYPE_SHOPAPPLY_SECOND = 3;
    public static final int ADVICE_TYPE_SHOPAPPLY_SECOND_PASSS = 4;


    public long id = 0;
    public String message_id = "";
    public String title = "";
    public String url = "";
    public String content = "";
    public String type = "";
    public String is_read = "";
    public String img = "";
    public String name = "";
    public String phone = "";
    public String address = "";
    public int advice_type = 0;
    /**
     * 创建时间
     */
    public long create_time = 0;

    public String class_id = "";

    public String time = "";

    /**
     * 云信消息状态
     */
    public SystemMessageStatus status = SystemMessageStatus.init;

    public MsgExtraInfo extJson;
    public int message_top_type;

    public int is_voice;//1是语音播报
    public String voice_message;//语音内容文字

    /**
     * 消息接收时间
     */
    public long receive_time = 0;

    /**
     * The constant is the receiver, so null cannot throw: is_read of "1" gives true, while "0", ""
     * or null give false.
     */
    public boolean isRead() {
        return IS_READ_YES.equals(is_read);
    }

    /**
     * Only the exact value 1 counts as voice; 0, 2 or any other value returns false.
     */
    public boolean isVoiceMsg() {
        return is_voice == 1;
    }

    public MsgInfo() {
    }

    /**
     * The read order differs from declaration order, with message_top_type second, and it must
     * match writeToParcel exactly because the Parcel holds only bytes.
     */
    protected MsgInfo(Parcel in) {
        id = in.readLong();
        message_top_type = in.readInt();
        message_id = in.readString();
        title = in.readString();
        url = in.readString();
        content = in.readString();
        type = in.readString();
        is_read = in.readString();
        img = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        advice_type = in.readInt();
        create_time = in.readLong();
        class_id = in.readString();
        // Reads a nested object written with writeParcelable, which records its class name; a null
        // extJson is written and read back as null.
        extJson = in.readParcelable(MsgExtraInfo.class.getClassLoader());
        time = in.readString();
        is_voice = in.readInt();
        voice_message = in.readString();
        int temp = in.readInt();
        // Rebuilds the enum from its ordinal, with -1 standing for null. For example, writing the
        // constant at ordinal 2 stores 2, and values()[2] restores it. This holds only while the
        // enum's constant order is the same for writer and reader.
        this.status = temp == -1 ? null : SystemMessageStatus.values()[temp];
        receive_time = in.readLong();
    }

    public static final Creator<MsgInfo> CREATOR = new Creator<MsgInfo>() {
        @Override
        public MsgInfo createFromParcel(Parcel in) {
            return new MsgInfo(in);
        }

        @Override
        public MsgInfo[] newArray(int size) {
            return new MsgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(message_top_type);
        dest.writeString(message_id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(is_read);
        dest.writeString(img);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeInt(advice_type);
        dest.writeLong(create_time);
        dest.writeString(class_id);
        dest.writeParcelable(extJson, flags);
        dest.writeString(time);
        dest.writeInt(is_voice);
        dest.writeString(voice_message);
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeLong(receive_time);
    }
}

/*
 * Defines the message category codes and a Parcelable entry for a single message category, holding
 * an unread count, a title, content, a time and a type. Some codes exist only as ints, some only
 * as strings, and some in both forms, so callers must compare against the form their data uses.
 * Instances move across Parcels with five fields written and read in one matching order.
 */
package com.sydetro.login.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageStatusDesc implements Parcelable {

    /**
     * The int codes are not declared in numeric order, and the gaps between them (8, 9, 12, 13)
     * have no int constant here.
     */
    public static final int MESSAGE_SYSTEMNOTICE = 0;
    public static final int MESSAGE_BUSSINESS_TRAN = 6;
    public static final int MESSAGE_BUSINESS = 4;
    public static final int MESSAGE_SHOP_APPLY = 10;
    public static final int MESSAGE_COURSE = 7;
    public static final int MESSAGE_NOTICECENTER = 1;
    public static final int MESSAGE_SYSTEM = 5;
    public static final int MESSAGE_ORDERPUSH = 2;
    public static final int MESSAGE_PROMOTION = 3;
    public static final int MESSAGE_EXAM = 11;
    public static final int MESSAGE_COURES_REPLY = 14;
    public static final int MESSAGE_APPLYIN_GROUP = 99;
    public static final int MESSAGE_APPLYIN_ABROAD_SERVICE = 100;
    /**
     * String codes from here on cover both the values that also have int constants, such as "4"
     * matching MESSAGE_BUSINESS, and values with no int form, such as "12" through "27".
     */
    public static final String MESSAGE_CONTRACTORS_APPLY = "12";//承包商申请审核结果
    public static final String MESSAGE_CONTRACTORS_ORDER = "13";//承包商接单通知
    public static final String MESSAGE_APPLYIN_GROUP_STR = "99";
    public static final String MESSAGE_NOTICECENTER_STR = "1";
    public static final String MESSAGE_ORDERPUSH_STR = "2";
    public static final String MESSAGE_PROMOTION_STR = "3";
    public static final String MESSAGE_BUSINESS_STR = "4";
    public static final String MESSAGE_SYSTEM_STR = "5";
    public static final String MESSAGE_BUSSINESS_TRAN_STR = "6";
    public static final String MESSAGE_COURSE_STR = "7";
    public static final String MESSAGE_SHOP_APPLY_STR = "10";
    public static final String MESSAGE_EXAM_STR = "11";
    public static final String MESSAGE_ADVERTISE_APPLY = "15";
    public static final String MESSAGE_OFFICIAL_ENTER = "16";
    public static final String MESSAGE_OPERATION_STR = "17";
    public static final String MESSAGE_EXCLUSIVE_RETAIL = "18";
    public static final String MESSAGE_EXCLUSIVE_RETAIL_MONEY = "21";
    public static final String MESSAGE_EXCLUSIVE_RETAIL_BIND = "22";
    public static final String MESSAGE_OFFICIAL_ENTER_CHANGE = "23";
    public static final String MESSAGE_REBATE_GOT = "19"; //返利到账消息
    public static final String MESSAGE_TASK_COMPLETE = "20"; //任务完成消息
    public static final String MESSAGE_TASK_NOTIFY = "26"; //任务通知
    public static final String MESSAGE_LOCAL_ORDER = "25";
    public static final String MESSAGE_EXCLUSIVE_REGISTER = "24";
    public static final String MESSAGE_REPORT = "27";



    /**
     * Defaults apply only to the no-arg constructor; the Parcel constructor overwrites every
     * field.
     */
    public int num = 0;
    public String title = "";
    public String content = "";
    public long time = 0;
    /**
     * The default of -1 matches none of the codes above, so it can mark an entry whose type was
     * never set. The field is a long while the int codes are int, so comparisons widen the code.
     */
    public long type = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    public MessageStatusDesc() {

    }

    /**
     * The write order (int, string, string, long, long) must match the Parcel constructor one to
     * one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(time);
        dest.writeLong(type);
    }

    /**
     * Reads the five values in write order. A null title or content that was written comes back as
     * null rather than the "" default.
     */
    public MessageStatusDesc(Parcel parcel) {
        this.num = parcel.readInt();
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.time = parcel.readLong();
        this.type = parcel.readLong();
    }

    public static final Parcelable.Creator<MessageStatusDesc> CREATOR = new Parcelable.Creator<MessageStatusDesc>() {
        public MessageStatusDesc createFromParcel(Parcel source) {
            return new MessageStatusDesc(source);
        }

        public MessageStatusDesc[] newArray(int size) {
            return new MessageStatusDesc[size];
        }
    };

}

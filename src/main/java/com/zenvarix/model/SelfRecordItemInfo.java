/*
 * Holds one entry of a work-record timeline (title, subtitle, memo, type code, times, call
 * duration, score, worker name and an evaluation image URL) and carries it across Android Parcels.
 * writeToParcel, the Parcel constructor and readFromParcel all walk the fields in one fixed order,
 * with imgUrl placed between callDuration and score rather than in declaration order. A field
 * added to one of the three must go into the other two at the same position, or every later read
 * picks up the wrong value. The int constants list the record-type codes (1 to 19) and
 * comment-level codes (1 to 3).
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfRecordItemInfo implements Parcelable {

    public String recordTitle;
    public String recordSubtitle;
    public String memo;
    public int recordType;
    public String time;
    public String recordTime;
    public String callDuration;
    public int score;
    public String workerName;
    //评价图片
    public String imgUrl = "";

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor, so a
     * caller can reuse one object; both must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.recordTitle = source.readString();
        this.recordSubtitle = source.readString();
        this.memo = source.readString();
        this.recordType = source.readInt();
        this.time = source.readString();
        this.recordTime = source.readString();
        this.callDuration = source.readString();
        this.imgUrl = source.readString();
        this.score = source.readInt();
        this.workerName = source.readString();
    }

    /**
     * Two ints sit among the strings (recordType fourth, score ninth), so a swap of readInt and
     * readString positions would misread the stream rather than fail cleanly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordTitle);
        dest.writeString(this.recordSubtitle);
        dest.writeString(this.memo);
        dest.writeInt(this.recordType);
        dest.writeString(this.time);
        dest.writeString(this.recordTime);
        dest.writeString(this.callDuration);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.score);
        dest.writeString(this.workerName);
    }

    public SelfRecordItemInfo() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected SelfRecordItemInfo(Parcel in) {
        this.recordTitle = in.readString();
        this.recordSubtitle = in.readString();
        this.memo = in.readString();
        this.recordType = in.readInt();
        this.time = in.readString();
        this.recordTime = in.readString();
        this.callDuration = in.readString();
        this.imgUrl = in.readString();
        this.score = in.readInt();
        this.workerName = in.readString();
    }

    /**
     * The Parcelable framework finds this static field by name; createFromParcel hands the Parcel
     * to the protected constructor and newArray only sizes an empty typed array.
     */
    public static final Creator<SelfRecordItemInfo> CREATOR = new Creator<SelfRecordItemInfo>() {
        @Override
        public SelfRecordItemInfo createFromParcel(Parcel source) {
            return new SelfRecordItemInfo(source);
        }

        @Override
        public SelfRecordItemInfo[] newArray(int size) {
            return new SelfRecordItemInfo[size];
        }
    };

    /**
     * Record-type values run 1 to 7 here and continue from 8 to 19 below; the comment-level block
     * in between reuses 1 to 3, so a bare int means something only when it is known which group it
     * belongs to.
     */
    public static final int RECORD_TYPE_ACCEPTORDER = 1;//接单
    public static final int RECORD_TYPE_BEFOR_CALL = 2;//用户打电话前，参与了接单的任务
    public static final int RECORD_TYPE_END_CALL = 3;//用户结束通话后，对接单分配的工单进行了反馈
    public static final int RECORD_TYPE_ADDREMARK = 4;//接单人在工单处理功能中填写了备注
    public static final int RECORD_TYPE_SCAN = 5;//用户通过工单处理中 扫描设备二维码 操作设备
    public static final int RECORD_TYPE_EXCHANGE = 6;//用户对设备进行了换货、储备替换、转移等操作
    public static final int RECORD_TYPE_RECEIPT = 7;

    public static final int RECORD_COMMENT_LEVEL_BAD = 1;//差评
    public static final int RECORD_COMMENT_LEVEL_COMMON = 2;// 一般
    public static final int RECORD_COMMENT_LEVEL_GOOD = 3;//好评

    public static final int RECORD_TYPE_REJECT = 8;//用户驳单
    public static final int RECORD_TYPE_CANCLED = 9;//用户取消服务单
    public static final int RECORD_TYPE_REMIND_ADD = 10;//用户添加提醒
    public static final int RECORD_TYPE_REMIND_EDIT = 11;//用户编辑提醒
    public static final int RECORD_TYPE_PIC_ADD = 12; //用户添加设备图片
    public static final int RECORD_TYPE_UPLOAD_REPAIRREPORT = 13;//添加维修报告
    public static final int RECORD_TYPE_MODIFY_REPAIRREPORT = 14;//修改维修报告
    public static final int RECORD_TYPE_START_EXCHANGE = 15;//状态变为预约时间，表示开始预约推广
    public static final int RECORD_TYPE_FINISH_EXCHANGE = 16;//状态变成工单完成，表示完成推广
    public static final int RECORD_TYPE_USER_APRAISE = 17;//状态变成已评价，表示用户评论验收完成
    public static final int RECORD_TYPE_CUSTOMER_REVISIT = 18;//用户回访
    public static final int RECORD_TYPE_ADD_SURVEYREPORT = 19;//服务单 勘察报告
}

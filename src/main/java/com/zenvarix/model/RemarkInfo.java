/*
 * Describes one record entry: its kind as an int code, titles, memo, times, a score, call
 * duration, images and worker name. The RECORD_TYPE_* constants number the kinds 1 to 19 without
 * gaps, and the RECORD_COMMENT_LEVEL_* constants number three levels 1 to 3. writeToParcel and the
 * Parcel constructor move the twelve instance fields in one fixed order, with ImageBean.CREATOR
 * rebuilding the image list.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RemarkInfo implements Parcelable {

    /**
     * These are codes 1 through 19, one per kind; as plain ints they carry no range check, so any
     * int can be stored in recordType and parcelled.
     */
    public static final int RECORD_TYPE_ACCEPTORDER = 1;
    public static final int RECORD_TYPE_BEFOR_CALL = 2;
    public static final int RECORD_TYPE_END_CALL = 3;
    public static final int RECORD_TYPE_ADDREMARK = 4;
    public static final int RECORD_TYPE_SCAN = 5;
    public static final int RECORD_TYPE_EXCHANGE = 6;
    public static final int RECORD_TYPE_RECEIPT = 7;
    public static final int RECORD_TYPE_REJECT = 8;
    public static final int RECORD_TYPE_CANCLED = 9;
    public static final int RECORD_TYPE_REMIND_ADD = 10;
    public static final int RECORD_TYPE_REMIND_EDIT = 11;
    public static final int RECORD_TYPE_PIC_ADD = 12;
    public static final int RECORD_TYPE_UPLOAD_REPAIRREPORT = 13; //上传维修报告
    public static final int RECORD_TYPE_MODIFY_REPAIRREPORT = 14; //修改维修报告
    public static final int RECORD_TYPE_START_EXCHANGE = 15; //开始调换
    public static final int RECORD_TYPE_FINISH_EXCHANGE = 16; //完成调换
    public static final int RECORD_TYPE_USER_APRAISE = 17;  //用户评价
    public static final int RECORD_TYPE_CUSTOMER_REVISIT = 18;  //客户回访
    public static final int RECORD_TYPE_ADD_SURVEYREPORT = 19;  //添加勘察报告

    public String recordTitle;
    public String recordSubtitle;
    public String memo;
    public int recordType;
    public String reminderTime;
    public String recordTime;


    /**
     * The three level codes share the values 1 to 3 with the first record types, so the two groups
     * cannot be told apart by number alone.
     */
    public static final int RECORD_COMMENT_LEVEL_BAD = 1;
    public static final int RECORD_COMMENT_LEVEL_COMMON = 2;
    public static final int RECORD_COMMENT_LEVEL_GOOD = 3;
    /**
     * Defaults to 1, the same value as RECORD_COMMENT_LEVEL_BAD; the Parcel constructor overwrites
     * it with the written value.
     */
    public int signScore = 1;
    public String callDuration;
    public String imgUrl = "";
    /**
     * score is a string parcelled separately from the int signScore, and the two are never
     * converted into each other here.
     */
    public String score;
    public String workerName;
    public ArrayList<ImageBean> imageList;

    public RemarkInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.recordTitle);
        parcel.writeString(this.recordSubtitle);
        parcel.writeString(this.memo);
        parcel.writeInt(this.recordType);
        parcel.writeString(this.reminderTime);
        parcel.writeString(this.recordTime);

        parcel.writeInt(this.signScore);
        parcel.writeString(this.callDuration);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.score);
        parcel.writeString(this.workerName);
        // imageList goes last and is written without class names; a null list is written as -1 and
        // read back as null by createTypedArrayList below.
        parcel.writeTypedList(this.imageList);
    }

    protected RemarkInfo(Parcel parcel) {
        this.recordTitle = parcel.readString();
        this.recordSubtitle = parcel.readString();
        this.memo = parcel.readString();
        this.recordType = parcel.readInt();
        this.reminderTime = parcel.readString();
        this.recordTime = parcel.readString();

        this.signScore = parcel.readInt();
        this.callDuration = parcel.readString();
        this.imgUrl = parcel.readString();
        this.score = parcel.readString();
        this.workerName = parcel.readString();
        this.imageList = parcel.createTypedArrayList(ImageBean.CREATOR);
    }

    public static final Creator<RemarkInfo> CREATOR = new Creator<RemarkInfo>() {
        @Override
        public RemarkInfo createFromParcel(Parcel parcel) {
            return new RemarkInfo(parcel);
        }

        @Override
        public RemarkInfo[] newArray(int i) {
            return new RemarkInfo[i];
        }
    };
}

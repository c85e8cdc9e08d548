/*
 * Holds one meeting sign-in record and passes it between Android components as a Parcelable. The
 * Parcel constructor, readFromParcel and writeToParcel all walk the same five fields in the same
 * order, so a field added to one must be added to all three at the same position.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 返回摄活会议签到页面模块类
 */
public class PromotionMeetingInfo implements Parcelable {
    /**
     * 会议no
     */
    public String meetingNo;
    /**
     * 伙伴名称
     */
    public String partnerName;

    /**
     * 签到状态 1 已签到 2 未签到
     */
    public int signStatus;
    /**
     * 签到时间
     */
    public String signTime;
    /**
     * 签到距离
     */
    public String signDistance;

    /**
     * Only a signStatus of 1 counts as signed. The value 2, any other code and the default 0 of a
     * bean built with the no-argument constructor all return false.
     */
    public boolean hasSigned() {
        return signStatus == 1;
    }

    public PromotionMeetingInfo() {
    }

    protected PromotionMeetingInfo(Parcel in) {
        this.meetingNo = in.readString();
        this.partnerName = in.readString();
        this.signStatus = in.readInt();
        this.signTime = in.readString();
        this.signDistance = in.readString();
    }

    public static final Creator<PromotionMeetingInfo> CREATOR = new Creator<PromotionMeetingInfo>() {
        @Override
        public PromotionMeetingInfo createFromParcel(Parcel source) {
            return new PromotionMeetingInfo(source);
        }

        @Override
        public PromotionMeetingInfo[] newArray(int size) {
            return new PromotionMeetingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel with the same read sequence as the Parcel
     * constructor, so both must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel src) {
        this.meetingNo = src.readString();
        this.partnerName = src.readString();
        this.signStatus = src.readInt();
        this.signTime = src.readString();
        this.signDistance = src.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meetingNo);
        dest.writeString(this.partnerName);
        dest.writeInt(this.signStatus);
        dest.writeString(this.signTime);
        dest.writeString(this.signDistance);
    }
}

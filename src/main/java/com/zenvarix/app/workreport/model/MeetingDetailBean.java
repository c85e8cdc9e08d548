/*
 * Carries one meeting's details (creator, title, status, times, partners, recipient lists, place
 * and record info) and tracks whether new log entries have appeared since they were last seen. The
 * seen count is kept in key-value storage through SpUtil under a per-meeting key. hasNewLog
 * compares logCount against that stored count, and updateLogCount stores a new baseline.
 * writeToParcel, the Parcel constructor and readFromParcel must all keep the same field order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.bean.NotifyToBean;

import app.common.StringUtils;

import java.util.List;

public class MeetingDetailBean implements Parcelable {

    /**
     * 进行中
     */
    public static final int STATUE_DOING = 1;
    /**
     * 已结束
     */
    public static final int STATUE_FINISH = 2;

    /**
     * 待开始
     */
    public static final int STATUE_NOT_START = 4;

    /**
     * Prefix for the stored log count. The full key is this prefix followed by meetingNo.
     */
    public static final String SP_LOG_COUNT_KEY = "sp_log_count_key_";

    public String meetingNo;
    public String creatorOaUsername;
    public String creatorUsername;
    public String title;
    public String description;
    /**
     * Boxed so a missing status can stay null. The parcel code uses writeValue and readValue to
     * carry that null across.
     */
    public Integer meetingStatus;
    public String meetingTimezone;
    public String timeDesc;
    public String startedAt;
    public String endedAt;
    public Integer startedAtTimestamp;
    public Integer endedAtTimestamp;
    public String partnerCodes;
    public String partnerNames;
    public List<NotifyToBean> cc;
    public List<NotifyToBean> to;
    public String meetingPlace;
    public String recordNo;
    public String recordType;
    public int logCount;// 记录数

    public boolean hasNewLog(){
        // The stored count defaults to 0, so a meeting that was never marked reports new logs
        // whenever logCount is above 0. Example: logCount 5 with stored 3 gives true, and after
        // updateLogCount(meetingNo, 5) it gives false.
        int count = SpUtil.getInt(StringUtils.newBuilder(SP_LOG_COUNT_KEY).append(meetingNo).toString(), 0);
        return logCount > count;
    }

    public static void updateLogCount(String meetingNo, int count){
        // Builds the key by plain concatenation. This must produce the same string that hasNewLog
        // builds, or the two methods would read and write different entries.
        SpUtil.putInt(SP_LOG_COUNT_KEY + meetingNo, count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in the exact order writeToParcel writes. It repeats the Parcel
     * constructor's steps, so any field change must be made in all three places.
     */
    public void readFromParcel(Parcel source) {
        this.meetingNo = source.readString();
        this.creatorOaUsername = source.readString();
        this.creatorUsername = source.readString();
        this.title = source.readString();
        this.description = source.readString();
        // readValue returns the boxed Integer, or null, exactly as writeValue stored it.
        this.meetingStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.meetingTimezone = source.readString();
        this.timeDesc = source.readString();
        this.startedAt = source.readString();
        this.endedAt = source.readString();
        this.startedAtTimestamp = (Integer) source.readValue(Integer.class.getClassLoader());
        this.endedAtTimestamp = (Integer) source.readValue(Integer.class.getClassLoader());
        this.partnerCodes = source.readString();
        this.partnerNames = source.readString();
        // cc is read before to, matching the write order. Both lists use NotifyToBean, so swapping
        // them would silently exchange the two recipient lists.
        this.cc = source.createTypedArrayList(NotifyToBean.CREATOR);
        this.to = source.createTypedArrayList(NotifyToBean.CREATOR);
        this.meetingPlace = source.readString();
        this.recordNo = source.readString();
        this.recordType = source.readString();
        this.logCount = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meetingNo);
        dest.writeString(this.creatorOaUsername);
        dest.writeString(this.creatorUsername);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeValue(this.meetingStatus);
        dest.writeString(this.meetingTimezone);
        dest.writeString(this.timeDesc);
        dest.writeString(this.startedAt);
        dest.writeString(this.endedAt);
        dest.writeValue(this.startedAtTimestamp);
        dest.writeValue(this.endedAtTimestamp);
        dest.writeString(this.partnerCodes);
        dest.writeString(this.partnerNames);
        dest.writeTypedList(this.cc);
        dest.writeTypedList(this.to);
        dest.writeString(this.meetingPlace);
        dest.writeString(this.recordNo);
        dest.writeString(this.recordType);
        dest.writeInt(this.logCount);
    }

    public MeetingDetailBean() {
    }

    protected MeetingDetailBean(Parcel in) {
        this.meetingNo = in.readString();
        this.creatorOaUsername = in.readString();
        this.creatorUsername = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.meetingStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.meetingTimezone = in.readString();
        this.timeDesc = in.readString();
        this.startedAt = in.readString();
        this.endedAt = in.readString();
        this.startedAtTimestamp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endedAtTimestamp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.partnerCodes = in.readString();
        this.partnerNames = in.readString();
        this.cc = in.createTypedArrayList(NotifyToBean.CREATOR);
        this.to = in.createTypedArrayList(NotifyToBean.CREATOR);
        this.meetingPlace = in.readString();
        this.recordNo = in.readString();
        this.recordType = in.readString();
        this.logCount = in.readInt();
    }

    public static final Parcelable.Creator<MeetingDetailBean> CREATOR = new Parcelable.Creator<MeetingDetailBean>() {
        @Override
        public MeetingDetailBean createFromParcel(Parcel source) {
            return new MeetingDetailBean(source);
        }

        @Override
        public MeetingDetailBean[] newArray(int size) {
            return new MeetingDetailBean[size];
        }
    };
}

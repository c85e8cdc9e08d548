/*
 * Carries the full detail of one work report: its number, type, comment status, title and content
 * sections. It also holds the reply, the readers who have not seen the comment, related-report
 * info, checking fields, confirmed results, a location and an optional meeting. writeToParcel
 * writes twenty-one values in one fixed order. The Parcel constructor used by CREATOR and
 * readFromParcel both read them back in exactly that order, so all three methods must be edited
 * together. The nested reader class is parceled the same way inside unreadReport.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkReportDetail implements Parcelable {
    /**
     * Candidate values for markStatus; this class only stores and parcels markStatus and never
     * compares it with them.
     */
    public final static int MARK_STATUS_ENABLE = 0x00000001;   // 能被批改状态
    public final static int MARK_STATUS_TOCHECK = 0x00000002;  // 待确认状态
    public MeetingReportBean meeting;
    public String reportNo;
    public int reportType;
    /**
     * Although deprecated, top_data still travels through the Parcel in third position. Dropping
     * it means removing the write and both reads at the same time, or every later field shifts.
     */
    @Deprecated
    public int[] top_data; // 废弃，不用
    public int status;  // 0:未评论 1:已评论 2:未读取评论
    public String title = "";
    /**
     * content, unreadReport and confirmedContent are typed lists, each rebuilt through its element
     * class's CREATOR. A list that was null when written comes back null.
     */
    public ArrayList<DetailFirstLevelItem> content;
    public ReportReplyInfo comment;
    public ArrayList<UnreadReportItem> unreadReport;  // 未读取评论的人员信息
    public String relevantReportTitle;// div.详情title 相关日报赋值
    public int relevantReportNum; // 详情显示的相关日报数量，有就显示，否则不显示
    public String unreadReportTitle; // 未读取评论人员信息title
    public String customerNo; // 检核需要的参数
    public int markStatus; // 能否被批改的状态
    public String tempName; // 汇报模板名称
    public int isMark;// 是否被检核 1-是
    public ArrayList<WorkReportFeedItem> confirmedContent;// 下属检核部分数据
    /**
     * The coordinates are kept and parceled as strings, so no number parsing happens in this
     * class.
     */
    public String lat;
    public String lng;
    /**
     * confirmedScore and confirmedRemark are the last two entries in the parcel layout, so they
     * are the natural place to append new fields.
     */
    public int confirmedScore;
    public String confirmedRemark;

    public static final Creator<WorkReportDetail> CREATOR = new Creator<WorkReportDetail>() {
        @Override
        public WorkReportDetail createFromParcel(Parcel source) {
            return new WorkReportDetail(source);
        }

        @Override
        public WorkReportDetail[] newArray(int size) {
            return new WorkReportDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public WorkReportDetail() {

    }

    /**
     * Fills an existing object using the same sequence as the Parcel constructor. meeting is read
     * seventeenth, after confirmedContent, rather than first as it is declared, because that is
     * where writeToParcel puts it.
     */
    public void readFromParcel(Parcel source) {
        reportNo = source.readString();
        reportType = source.readInt();
        top_data = source.createIntArray();
        status = source.readInt();
        title = source.readString();
        content = source.createTypedArrayList(DetailFirstLevelItem.CREATOR);
        comment = source.readParcelable(ReportReplyInfo.class.getClassLoader());
        unreadReport = source.createTypedArrayList(UnreadReportItem.CREATOR);
        relevantReportTitle = source.readString();
        relevantReportNum = source.readInt();
        unreadReportTitle = source.readString();
        customerNo = source.readString();
        markStatus = source.readInt();
        tempName = source.readString();
        isMark = source.readInt();
        confirmedContent = source.createTypedArrayList(WorkReportFeedItem.CREATOR);
        meeting = source.readParcelable(MeetingReportBean.class.getClassLoader());
        lat = source.readString();
        lng = source.readString();
        confirmedScore = source.readInt();
        confirmedRemark = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reportNo);
        dest.writeInt(this.reportType);
        dest.writeIntArray(this.top_data);
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeTypedList(this.content);
        dest.writeParcelable(this.comment, flags);
        dest.writeTypedList(this.unreadReport);
        dest.writeString(this.relevantReportTitle);
        dest.writeInt(this.relevantReportNum);
        dest.writeString(this.unreadReportTitle);
        dest.writeString(this.customerNo);
        dest.writeInt(this.markStatus);
        dest.writeString(this.tempName);
        dest.writeInt(this.isMark);
        dest.writeTypedList(this.confirmedContent);
        // meeting is written here, near the end, even though it is declared first, and both
        // readers expect it in this position.
        dest.writeParcelable(this.meeting, flags);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeInt(this.confirmedScore);
        dest.writeString(this.confirmedRemark);
    }

    protected WorkReportDetail(Parcel in) {
        this.reportNo = in.readString();
        this.reportType = in.readInt();
        this.top_data = in.createIntArray();
        this.status = in.readInt();
        this.title = in.readString();
        this.content = in.createTypedArrayList(DetailFirstLevelItem.CREATOR);
        this.comment = in.readParcelable(ReportReplyInfo.class.getClassLoader());
        this.unreadReport = in.createTypedArrayList(UnreadReportItem.CREATOR);
        this.relevantReportTitle = in.readString();
        this.relevantReportNum = in.readInt();
        this.unreadReportTitle = in.readString();
        this.customerNo = in.readString();
        this.markStatus = in.readInt();
        this.tempName = in.readString();
        this.isMark = in.readInt();
        this.confirmedContent = in.createTypedArrayList(WorkReportFeedItem.CREATOR);
        this.meeting = in.readParcelable(MeetingReportBean.class.getClassLoader());
        this.lat = in.readString();
        this.lng = in.readString();
        this.confirmedScore = in.readInt();
        this.confirmedRemark = in.readString();
    }

    /**
     * Describes one person who has not yet read the comment: a user name, nickname, time text and
     * report number, parceled as four strings in that order.
     */
    public static class UnreadReportItem implements Parcelable {
        public String username;
        public String nickname;
        public String time;
        public String reportNo;

        public static final Creator<UnreadReportItem> CREATOR = new Creator<UnreadReportItem>() {
            @Override
            public UnreadReportItem createFromParcel(Parcel source) {
                return new UnreadReportItem(source);
            }

            @Override
            public UnreadReportItem[] newArray(int size) {
                return new UnreadReportItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public UnreadReportItem() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.username);
            dest.writeString(this.nickname);
            dest.writeString(this.time);
            dest.writeString(this.reportNo);
        }

        /**
         * Reads the four strings in write order; instances reach this constructor through CREATOR
         * when unreadReport is rebuilt.
         */
        protected UnreadReportItem(Parcel in) {
            this.username = in.readString();
            this.nickname = in.readString();
            this.time = in.readString();
            this.reportNo = in.readString();
        }
    }
}

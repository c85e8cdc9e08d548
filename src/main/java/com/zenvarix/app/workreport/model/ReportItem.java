/*
 * Represents one report entry, with author names, title, time, a read flag, a type, a mark status
 * and a list of titled content sections, and carries it through a Parcel. The read flag is stored
 * as an int and exposed through isRead() and setIsRead(). Content sections are nested ContentBean
 * objects rebuilt through their own CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportItem implements Parcelable {
    public String username;
    public String nickname;
    public String title;
    public String fromNickname;
    public String time;
    //是否已读
    public int isRead;
    public String reportNo;
    //日志类型
    public int reportType;
    public int markStatus;
    public List<ContentBean> content;

    /**
     * Only the value 1 counts as read; 0 or any other number, such as 2, gives false.
     */
    public boolean isRead() {
        return isRead == 1;
    }

    /**
     * Sets the flag to 1, which makes isRead() return true from then on; only this object's field
     * changes.
     */
    public void setIsRead(){
        isRead = 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeString(this.title);
        dest.writeString(this.fromNickname);
        dest.writeString(this.time);
        dest.writeInt(this.isRead);
        dest.writeString(this.reportNo);
        // The content list sits between reportNo and reportType in the Parcel, not at its declared
        // position. The constructor reads in this same order, and changing either side alone would
        // make reportType and markStatus read bytes from the list.
        dest.writeTypedList(this.content);
        dest.writeInt(this.reportType);
        dest.writeInt(this.markStatus);
    }

    public ReportItem() {
    }

    protected ReportItem(Parcel in) {
        this.username = in.readString();
        this.nickname = in.readString();
        this.title = in.readString();
        this.fromNickname = in.readString();
        this.time = in.readString();
        this.isRead = in.readInt();
        this.reportNo = in.readString();
        this.content = in.createTypedArrayList(ContentBean.CREATOR);
        this.reportType = in.readInt();
        this.markStatus = in.readInt();
    }

    public static final Parcelable.Creator<ReportItem> CREATOR = new Parcelable.Creator<ReportItem>() {
        @Override
        public ReportItem createFromParcel(Parcel source) {
            return new ReportItem(source);
        }

        @Override
        public ReportItem[] newArray(int size) {
            return new ReportItem[size];
        }
    };

    /**
     * A titled text section of a report; title and value are both strings, written and read title
     * first.
     */
    public static class ContentBean implements Parcelable {
        /**
         * title : 工作总结
         * value : 枕头的垃圾袋净可怜的扣税率肯定把考试
         */

        public String title;
        public String value;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.value);
        }

        public ContentBean() {
        }

        protected ContentBean(Parcel in) {
            this.title = in.readString();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };
    }
}

/*
 * Summarises a meeting for a report: its object, number, title and start and end times as strings,
 * parcelable in that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingReportBean implements Parcelable {
    public String meetingObject;
    public String meetingNo;
    public String meetingTitle;
    public String startedAt;
    public String endedAt;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in the writeToParcel order. It repeats the Parcel constructor's
     * steps, so both must change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.meetingObject = source.readString();
        this.meetingNo = source.readString();
        this.meetingTitle = source.readString();
        this.startedAt = source.readString();
        this.endedAt = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five strings are the whole wire format. Any new field has to be appended here, in
        // readFromParcel and in the Parcel constructor.
        dest.writeString(this.meetingObject);
        dest.writeString(this.meetingNo);
        dest.writeString(this.meetingTitle);
        dest.writeString(this.startedAt);
        dest.writeString(this.endedAt);
    }

    public MeetingReportBean() {
    }

    protected MeetingReportBean(Parcel in) {
        this.meetingObject = in.readString();
        this.meetingNo = in.readString();
        this.meetingTitle = in.readString();
        this.startedAt = in.readString();
        this.endedAt = in.readString();
    }

    public static final Creator<MeetingReportBean> CREATOR = new Creator<MeetingReportBean>() {
        @Override
        public MeetingReportBean createFromParcel(Parcel source) {
            return new MeetingReportBean(source);
        }

        @Override
        public MeetingReportBean[] newArray(int size) {
            return new MeetingReportBean[size];
        }
    };
}

/*
 * Carries one visit meeting through an Android Parcel: its number, start and end times, title,
 * time text and creator nickname. writeToParcel writes the six strings in a fixed order. The
 * Parcel constructor used by CREATOR reads them back in that same order, and so does
 * readFromParcel. All three must change together, because Parcel entries have no names.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitItemModel implements Parcelable {
    public final static int VISIT_TYPE_CURRENT = 0x00000001; //我去拜访的
    public final static int VISIT_TYPE_HISTORY = 0x00000002; //最近拜访的
    public String meetingNo;
    public String startedAt;
    public String endedAt;
    public String meetingTitle;
    public String timeDesc;
    public String creatorOaNickname;

    /**
     * Lets Parcel-based code rebuild single instances and typed arrays of this class.
     */
    public static final Creator<VisitItemModel> CREATOR = new Creator<VisitItemModel>() {
        @Override
        public VisitItemModel createFromParcel(Parcel source) {
            return new VisitItemModel(source);
        }

        @Override
        public VisitItemModel[] newArray(int size) {
            return new VisitItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public VisitItemModel() {

    }

    /**
     * Refills an existing instance instead of creating a new one. It repeats the constructor's
     * read order, so a field added to writeToParcel must be added here as well.
     */
    public void readFromParcel(Parcel source) {
        meetingNo = source.readString();
        startedAt = source.readString();
        endedAt = source.readString();
        meetingTitle = source.readString();
        timeDesc = source.readString();
        creatorOaNickname = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetingNo);
        dest.writeString(startedAt);
        dest.writeString(endedAt);
        dest.writeString(meetingTitle);
        dest.writeString(timeDesc);
        dest.writeString(creatorOaNickname);
    }

    protected VisitItemModel(Parcel in) {
        this.meetingNo = in.readString();
        this.startedAt = in.readString();
        this.endedAt = in.readString();
        this.meetingTitle = in.readString();
        this.timeDesc = in.readString();
        this.creatorOaNickname = in.readString();
    }
}

/*
 * Holds one account's study statistics: a username, a numeric user_type, study times as text and
 * three int counters. It maps user_type to a display label, and its parcelled fields follow one
 * fixed order in both directions.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudySituationInfo implements Parcelable {

    public String username;
    public int user_type;
    public String study_times;
    public int study_points;
    public int login_points;
    public int exam_times;

    public StudySituationInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeInt(this.user_type);
        dest.writeString(this.study_times);
        dest.writeInt(this.study_points);
        dest.writeInt(this.login_points);
        dest.writeInt(this.exam_times);
    }

    protected StudySituationInfo(Parcel in) {
        this.username = in.readString();
        this.user_type = in.readInt();
        this.study_times = in.readString();
        this.study_points = in.readInt();
        this.login_points = in.readInt();
        this.exam_times = in.readInt();
    }

    public static final Creator<StudySituationInfo> CREATOR = new Creator<StudySituationInfo>() {
        @Override
        public StudySituationInfo createFromParcel(Parcel source) {
            return new StudySituationInfo(source);
        }

        @Override
        public StudySituationInfo[] newArray(int size) {
            return new StudySituationInfo[size];
        }
    };

    /**
     * Maps user_type 1 to "分店" and 2 to "子账户". Any other value, including the default 0, gives an
     * empty string rather than null, so callers can display the result directly.
     */
    public String getAccountType() {
        if (user_type == 1) {
            return "分店";
        } else if (user_type == 2) {
            return "子账户";
        } else {
            return "";
        }
    }
}

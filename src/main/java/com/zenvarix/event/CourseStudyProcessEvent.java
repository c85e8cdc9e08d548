/*
 * Carries one finished flag and can cross a Parcel. The flag is written as a single byte, 1 for
 * true and 0 for false, and the Parcel constructor reads any non-zero byte as true. writeToParcel
 * and that constructor must stay in step, since nothing else marks the byte.
 */
package com.zenvarix.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 进度改变事件
 */
public class CourseStudyProcessEvent implements Parcelable {
    public boolean finished;

    public CourseStudyProcessEvent(boolean finished) {
        this.finished = finished;
    }

    protected CourseStudyProcessEvent(Parcel in) {
        finished = in.readByte() != 0;
    }

    public static final Creator<CourseStudyProcessEvent> CREATOR = new Creator<CourseStudyProcessEvent>() {
        @Override
        public CourseStudyProcessEvent createFromParcel(Parcel in) {
            return new CourseStudyProcessEvent(in);
        }

        @Override
        public CourseStudyProcessEvent[] newArray(int size) {
            return new CourseStudyProcessEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (finished ? 1 : 0));
    }
}

/*
 * Carries one checked item with a title and an int result, parceled as a string and then an int.
 * isRight turns the result into a boolean.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkReportFeedItem implements Parcelable {
    public String title;
    public int value; //0-错误 1-正确

    public static final Creator<WorkReportFeedItem> CREATOR = new Creator<WorkReportFeedItem>() {
        @Override
        public WorkReportFeedItem createFromParcel(Parcel source) {
            return new WorkReportFeedItem(source);
        }

        @Override
        public WorkReportFeedItem[] newArray(int size) {
            return new WorkReportFeedItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public WorkReportFeedItem() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.value);
    }

    protected WorkReportFeedItem(Parcel in) {
        this.title = in.readString();
        this.value = in.readInt();
    }

    /**
     * Only the exact value 1 counts as right; 0, 2 and any other number return false.
     */
    public boolean isRight() {
        return value == 1;
    }
}

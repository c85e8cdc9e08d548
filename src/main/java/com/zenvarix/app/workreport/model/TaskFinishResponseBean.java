/*
 * Carries two counts, finishedCount and totalCount, and parcels them as two ints written and read
 * in the same order; TaskDetailModel rebuilds lists of it through CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskFinishResponseBean implements Parcelable {
    public int finishedCount;
    public int totalCount;

    public TaskFinishResponseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.finishedCount);
        dest.writeInt(this.totalCount);
    }

    /**
     * Reads finishedCount before totalCount to mirror writeToParcel; swapping either side would
     * silently exchange the two numbers, so 3 of 5 would come back as 5 of 3.
     */
    protected TaskFinishResponseBean(Parcel in) {
        this.finishedCount = in.readInt();
        this.totalCount = in.readInt();
    }

    public static final Creator<TaskFinishResponseBean> CREATOR = new Creator<TaskFinishResponseBean>() {
        @Override
        public TaskFinishResponseBean createFromParcel(Parcel source) {
            return new TaskFinishResponseBean(source);
        }

        @Override
        public TaskFinishResponseBean[] newArray(int size) {
            return new TaskFinishResponseBean[size];
        }
    };
}

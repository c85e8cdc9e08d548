/*
 * Bundles a list of TaskItem entries with a count string so they can pass through a Parcel, with
 * the list written before the count.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 所有活动
 */
public class AllActivities implements Parcelable {
    /**
     * Defaults to null. writeTypedList records a null list with a -1 marker, and
     * createTypedArrayList then returns null again, so readers must check for null.
     */
    public ArrayList<TaskItem> task = null;
    public String count = "";

    public AllActivities() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.task);
        dest.writeString(count);
    }

    public AllActivities(Parcel in) {
        this.task = in.createTypedArrayList(TaskItem.CREATOR);
        this.count = in.readString();
    }

    public static final Parcelable.Creator<AllActivities> CREATOR = new Parcelable.Creator<AllActivities>() {
        @Override
        public AllActivities createFromParcel(Parcel source) {
            return new AllActivities(source);
        }

        @Override
        public AllActivities[] newArray(int size) {
            return new AllActivities[size];
        }
    };
}

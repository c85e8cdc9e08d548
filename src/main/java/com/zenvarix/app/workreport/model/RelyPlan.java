/*
 * Holds three text fields, content, name and title, and writes them to a Parcel and reads them
 * back in that fixed order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RelyPlan implements Parcelable {
    /**
     * These empty-string defaults hold only for objects built with the no-argument constructor.
     * The Parcel constructor overwrites all three with whatever was written, including null if a
     * field was set to null before writing.
     */
    public String content = "";
    public String name = "";
    public String title = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.name);
        dest.writeString(this.title);
    }

    public RelyPlan() {
    }

    protected RelyPlan(Parcel in) {
        this.content = in.readString();
        this.name = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<RelyPlan> CREATOR = new Parcelable.Creator<RelyPlan>() {
        @Override
        public RelyPlan createFromParcel(Parcel source) {
            return new RelyPlan(source);
        }

        @Override
        public RelyPlan[] newArray(int size) {
            return new RelyPlan[size];
        }
    };
}

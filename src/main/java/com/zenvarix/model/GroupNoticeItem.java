/*
 * Three-string record that parcels title, desc and time in that fixed order; the Parcel
 * constructor must read them in the same sequence.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupNoticeItem implements Parcelable {

    /**
     * The empty-string defaults apply only to objects built with the no-argument constructor; one
     * read from a parcel takes whatever was written, null included.
     */
    public String title = "";
    public String desc = "";
    public String time = "";

    public GroupNoticeItem() {

    }

    public GroupNoticeItem(Parcel in) {
        title = in.readString();
        desc = in.readString();
        time = in.readString();
    }

    public static final Creator<GroupNoticeItem> CREATOR = new Creator<GroupNoticeItem>() {
        @Override
        public GroupNoticeItem createFromParcel(Parcel in) {
            return new GroupNoticeItem(in);
        }

        @Override
        public GroupNoticeItem[] newArray(int size) {
            return new GroupNoticeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(time);
    }
}

/*
 * Wraps an int counter and a list of GroupNoticeItem entries for passing through a Parcel, writing
 * next first and the list second, and reading them back in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GroupNotice implements Parcelable {

    public int next = 0;
    /**
     * history has no initializer, so it is null until set; writeTypedList writes a null list as -1
     * and createTypedArrayList turns that back into null.
     */
    public ArrayList<GroupNoticeItem> history;

    public GroupNotice() {
    }

    public GroupNotice(Parcel in) {
        next = in.readInt();
        history = in.createTypedArrayList(GroupNoticeItem.CREATOR);
    }

    public static final Creator<GroupNotice> CREATOR = new Creator<GroupNotice>() {
        @Override
        public GroupNotice createFromParcel(Parcel in) {
            return new GroupNotice(in);
        }

        @Override
        public GroupNotice[] newArray(int size) {
            return new GroupNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(next);
        dest.writeTypedList(history);
    }
}

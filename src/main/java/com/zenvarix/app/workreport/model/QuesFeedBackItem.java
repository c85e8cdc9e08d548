/*
 * Holds one feedback entry, an integer reason id with its reason title, parceled as the int and
 * then the string. It is the element type of each year group's list.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问题反馈 列表子项
 */

public class QuesFeedBackItem implements Parcelable {
    public int id;//驳回的原因 原因ID
    public String title;//驳回的原因 原因标题

    /**
     * Reads id and then title, the exact order writeToParcel writes them.
     */
    public QuesFeedBackItem(Parcel source) {
        id = source.readInt();
        title = source.readString();
    }

    public QuesFeedBackItem () {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
    }

    public static final Creator<QuesFeedBackItem> CREATOR = new Creator<QuesFeedBackItem>() {
        @Override
        public QuesFeedBackItem createFromParcel(Parcel source) {
            return new QuesFeedBackItem(source);
        }

        @Override
        public QuesFeedBackItem[] newArray(int size) {
            return new QuesFeedBackItem[size];
        }
    };
}

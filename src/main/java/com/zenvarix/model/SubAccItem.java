/*
 * Holds one sub-account's name, id, mobile and nickname plus a selection flag used by a chooser
 * list, and can be passed through a Parcel. The four data fields cross the Parcel in the order
 * user_name, user_id, nick_name, mobile, which differs from their declaration order, so reader and
 * writer must be changed together.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 子帐号实体类
 */
public class SubAccItem implements Parcelable {
    public String user_name;
    public int user_id;
    public String mobile;
    public String nick_name;
    //for子帐号选择列表
    private boolean isSelected = false;

    public SubAccItem(Parcel in) {
        user_name = in.readString();
        user_id = in.readInt();
        nick_name = in.readString();
        mobile = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeInt(user_id);
        dest.writeString(nick_name);
        dest.writeString(mobile);
    }

    public static final Creator<SubAccItem> CREATOR = new Creator<SubAccItem>() {
        @Override
        public SubAccItem createFromParcel(Parcel in) {
            return new SubAccItem(in);
        }

        @Override
        public SubAccItem[] newArray(int size) {
            return new SubAccItem[size];
        }
    };

    public SubAccItem(){}

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}

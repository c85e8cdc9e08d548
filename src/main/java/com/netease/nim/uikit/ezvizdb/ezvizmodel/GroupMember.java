/*
 * Holds one group member's role and three name strings and lets it travel between Android
 * components as a Parcelable: writeToParcel flattens the fields, and CREATOR rebuilds them through
 * the Parcel constructor.
 */
package com.netease.nim.uikit.ezvizdb.ezvizmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMember implements Parcelable {

    public static final int GROUP_USERTYPE_UNDEFINE =-1;//未定义
    public static final int GROUP_USERTYPE_OWNER = 0; //群主
    public static final int GROUP_USERTYPE_TELC = 1;//TELC
    public static final int GROUP_USERTYPE_SERVER = 2;//服务号
    public static final int GROUP_USERTYPE_CUSTOMER = 3;//游客

    /**
     * Expected to hold one of the GROUP_USERTYPE constants; the no-arg constructor leaves it at 0,
     * which reads as GROUP_USERTYPE_OWNER rather than UNDEFINE.
     */
    public int user_type;
    public String nick_name, im_name, user_name;

    public GroupMember() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in GroupMember(Parcel), because a Parcel is read
        // back by position, not by name.
        dest.writeInt(user_type);
        dest.writeString(nick_name);
        dest.writeString(im_name);
        dest.writeString(user_name);
    }
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }
        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };
    public GroupMember(Parcel in) {
        user_type = in.readInt();
        nick_name = in.readString();
        im_name = in.readString();
        user_name = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries a list of GroupMember entries between components as a Parcelable, handling each element
 * through GroupMember.CREATOR. The list starts as null, and a null list is parcelled as a null
 * marker, so a receiver can get null back rather than an empty list.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import java.util.ArrayList;

public class FriendNickNameList implements Parcelable {
    public ArrayList<GroupMember> list = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public FriendNickNameList() {
    }

    public FriendNickNameList(Parcel in) {
        this.list = in.createTypedArrayList(GroupMember.CREATOR);
    }

    public static final Creator<FriendNickNameList> CREATOR = new Creator<FriendNickNameList>() {
        @Override
        public FriendNickNameList createFromParcel(Parcel source) {
            return new FriendNickNameList(source);
        }

        @Override
        public FriendNickNameList[] newArray(int size) {
            return new FriendNickNameList[size];
        }
    };
}

/*
 * Bundles a group's member list with the group id and a version number. It parcels them as the
 * list first, then group_version, then group_id, and the public Parcel constructor reads them in
 * that same order. Elements go through GroupMember.CREATOR, and a null list comes back as null.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;

import java.util.ArrayList;

public class GroupMemberList implements Parcelable{
    public ArrayList<GroupMember> list = null;
    public int group_version;
    public String group_id;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.group_version);
        dest.writeString(this.group_id);
    }

    public GroupMemberList() {
    }

    public GroupMemberList(Parcel in) {
        this.list = in.createTypedArrayList(GroupMember.CREATOR);
        this.group_version = in.readInt();
        this.group_id = in.readString();
    }

    public static final Creator<GroupMemberList> CREATOR = new Creator<GroupMemberList>() {
        @Override
        public GroupMemberList createFromParcel(Parcel source) {
            return new GroupMemberList(source);
        }

        @Override
        public GroupMemberList[] newArray(int size) {
            return new GroupMemberList[size];
        }
    };
}

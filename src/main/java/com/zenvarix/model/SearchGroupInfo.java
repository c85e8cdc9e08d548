/*
 * Holds a group name, the user's membership status and the group id, and parcels them in that
 * order with the status as an int.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchGroupInfo implements Parcelable
{
    /**
     * The value 1 is the joined state in the user_status comment; the other state, 0, has no
     * constant.
     */
    public static final int STATUS_JOINED = 1;

    public String group_name = ""; // 群组名称
    public int user_status; // 0未加入 1已加入
    public String group_id = ""; // 群ID

    public SearchGroupInfo()
    {
    }

    /**
     * Reads name, status and id in the same order that writeToParcel writes them.
     */
    public SearchGroupInfo(Parcel in)
    {
        group_name = in.readString();
        user_status = in.readInt();
        group_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(group_name);
        dest.writeInt(user_status);
        dest.writeString(group_id);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<SearchGroupInfo> CREATOR = new Creator<SearchGroupInfo>()
    {
        @Override
        public SearchGroupInfo createFromParcel(Parcel in)
        {
            return new SearchGroupInfo(in);
        }

        @Override
        public SearchGroupInfo[] newArray(int size)
        {
            return new SearchGroupInfo[size];
        }
    };
}

/*
 * Holds a user's ids and names, shop and nick names, and two int flags, join and is_user, and
 * parcels them.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchMemberInfo implements Parcelable
{
    /**
     * Has the value 1; is_user is an int with no initializer, so a new instance starts at 0.
     */
    public static final int IS_RETAILER_USER = 1;

    public String user_id = ""; // 用户ID
    public String user_name = ""; // 用户名
    public String im_name = ""; // Im用户名
    public int join; // 是否已加入
    public int is_user;
    public String shop_name = "";
    public String nick_name = "";

    public SearchMemberInfo()
    {
    }

    /**
     * The strings come first and both ints last, which differs from the declaration order;
     * writeToParcel follows the same sequence, and the two methods must change together.
     */
    protected SearchMemberInfo(Parcel in)
    {
        user_id = in.readString();
        user_name = in.readString();
        im_name = in.readString();
        shop_name = in.readString();
        nick_name = in.readString();
        join = in.readInt();
        is_user = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(im_name);
        dest.writeString(shop_name);
        dest.writeString(nick_name);
        dest.writeInt(join);
        dest.writeInt(is_user);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<SearchMemberInfo> CREATOR = new Creator<SearchMemberInfo>()
    {
        @Override
        public SearchMemberInfo createFromParcel(Parcel in)
        {
            return new SearchMemberInfo(in);
        }

        @Override
        public SearchMemberInfo[] newArray(int size)
        {
            return new SearchMemberInfo[size];
        }
    };
}

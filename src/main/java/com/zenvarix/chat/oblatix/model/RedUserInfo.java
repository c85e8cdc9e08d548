/*
 * Holds a user's account name, id, shop name and nickname as strings and passes them between
 * components as a Parcelable. The four fields are written and read in the same order: user_name,
 * user_id, shop_name, nick_name. None has a default, so unset fields are null and are parcelled as
 * null.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedUserInfo implements Parcelable {
    public String user_name;
    public String user_id;
    public String shop_name;
    public String nick_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_name);
        dest.writeString(this.user_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.nick_name);
    }

    public RedUserInfo() {
    }

    protected RedUserInfo(Parcel in) {
        this.user_name = in.readString();
        this.user_id = in.readString();
        this.shop_name = in.readString();
        this.nick_name = in.readString();
    }

    public static final Creator<RedUserInfo> CREATOR = new Creator<RedUserInfo>() {
        @Override
        public RedUserInfo createFromParcel(Parcel source) {
            return new RedUserInfo(source);
        }

        @Override
        public RedUserInfo[] newArray(int size) {
            return new RedUserInfo[size];
        }
    };
}

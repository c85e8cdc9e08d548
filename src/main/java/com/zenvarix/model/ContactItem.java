/*
 * Stores one contact's ids, names, default flag and an optional array of phone numbers, and copies
 * them through a Parcel. The default flag is kept as an int, and isDefault and setIsDefault
 * translate it to and from a boolean.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactItem implements Parcelable{
    public int user_id;
    public String name;
    public int is_default;
    //用户编号
    public String user_name;
    //注册手机号
    public String register_mobile;
    //昵称
    public String nick_name;
    //手机号
    public String[] mobile = null;

    public boolean isDefault() {
        // Only 1 means default. 0 or any other value reads as false.
        return is_default == 1;
    }

    public void setIsDefault(boolean isDefault) {
        // Always stores 1 or 0, so a value set here round-trips through isDefault unchanged.
        if(isDefault)
            is_default = 1;
        else
            is_default = 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(user_id);
        out.writeString(name);
        out.writeInt(is_default);
        out.writeString(user_name);
        out.writeString(register_mobile);
        out.writeString(nick_name);

        // A -1 prefix stands for a null array. Otherwise the length is written first so the
        // constructor can allocate a matching array before readStringArray fills it.
        if(mobile == null) {
            out.writeInt(-1);
        }
        else {
            out.writeInt(mobile.length);
            out.writeStringArray(mobile);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {
        @Override
        public ContactItem createFromParcel(Parcel in) {
            return new ContactItem(in);
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };

    public ContactItem(Parcel src) {
        user_id = src.readInt();
        name = src.readString();
        is_default = src.readInt();
        user_name = src.readString();
        register_mobile = src.readString();
        nick_name = src.readString();
        int len = src.readInt();
        if(len >= 0) {
            mobile = new String[len];
            src.readStringArray(mobile);
        }
    }

    public ContactItem() {
    }
}

/*
 * Holds a list of users, each a UserBean with usernames, a nickname and a checked flag, where two
 * beans with the same username count as equal. The outer class parcels its list with writeList and
 * readList, which tag each element with its class, unlike the typed list in ForwarUserData;
 * readList resolves those tags with UserBean's class loader.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ForwardToUserBean implements Parcelable {

    public List<UserBean> list;

    public static class UserBean implements Parcelable {
        public String username;
        public String nickname;
        public String oaUsername;

        /**
         * Left out of fastjson serialization, so it never reaches JSON output, but it is still
         * written to parcels.
         */
        @JSONField(serialize = false)
        public boolean isChecked;

        public UserBean() {
        }

        public UserBean(String username, String nickname, String oaUsername, boolean isChecked) {
            this.username = username;
            this.nickname = nickname;
            this.oaUsername = oaUsername;
            this.isChecked = isChecked;
        }

        /**
         * Two beans with the same non-null username are equal whatever their nickname or checked
         * flag, so collection lookups such as contains match by username. If this bean's username
         * is null it falls back to identity, and if only the other bean's username is null the
         * result is false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof UserBean) {
                if (null != username) {
                    return username.equals(((UserBean) obj).username);
                }
            }
            return super.equals(obj);
        }

        /**
         * Matches equals: the username's hash when present, otherwise the identity hash, so equal
         * beans always share a hash code.
         */
        @Override
        public int hashCode() {
            if (null != username) {
                return username.hashCode();
            }
            return super.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills an existing bean in the same order as the Parcel constructor; a non-zero byte
         * means checked.
         */
        public void readFromParcel(Parcel source) {
            this.username = source.readString();
            this.nickname = source.readString();
            this.oaUsername = source.readString();
            this.isChecked = source.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.username);
            dest.writeString(this.nickname);
            dest.writeString(this.oaUsername);
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        protected UserBean(Parcel in) {
            this.username = in.readString();
            this.nickname = in.readString();
            this.oaUsername = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }

    public ForwardToUserBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
    }

    protected ForwardToUserBean(Parcel in) {
        // A fresh ArrayList is created before readList fills it, so list is non-null after
        // unparcelling.
        this.list = new ArrayList<UserBean>();
        in.readList(this.list, UserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForwardToUserBean> CREATOR = new Parcelable.Creator<ForwardToUserBean>() {
        @Override
        public ForwardToUserBean createFromParcel(Parcel source) {
            return new ForwardToUserBean(source);
        }

        @Override
        public ForwardToUserBean[] newArray(int size) {
            return new ForwardToUserBean[size];
        }
    };
}

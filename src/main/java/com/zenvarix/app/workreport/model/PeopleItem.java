/*
 * Holds one person's username and nickname and passes both through a Parcel, username first.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PeopleItem implements Parcelable {
    /**
     * username
     */
    public String username;
    /**
     * nickname
     */
    public String nickname;


    public PeopleItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.nickname);
    }

    /**
     * Reads the two strings in the order writeToParcel writes them. Reversing the order on either
     * side would swap the values.
     */
    protected PeopleItem(Parcel in) {
        this.username = in.readString();
        this.nickname = in.readString();
    }

    public static final Parcelable.Creator<PeopleItem> CREATOR = new Parcelable.Creator<PeopleItem>() {
        @Override
        public PeopleItem createFromParcel(Parcel source) {
            return new PeopleItem(source);
        }

        @Override
        public PeopleItem[] newArray(int size) {
            return new PeopleItem[size];
        }
    };
}

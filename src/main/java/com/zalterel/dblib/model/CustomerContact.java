/*
 * Parcelable record of a contact's name, user name and nick name, written and read as three
 * strings in that order.
 */
package com.zalterel.dblib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerContact implements Parcelable {

    public String contacts_name = "";
    public String user_name = "";
    public String nick_name = "";

    public CustomerContact() {
    }

    /**
     * The first parameter sets contacts_name. Arguments are stored as given, so a null replaces
     * the empty default.
     */
    public CustomerContact(String contact_name, String user_name, String nick_name) {
        this.contacts_name = contact_name;
        this.user_name = user_name;
        this.nick_name = nick_name;
    }

    /**
     * Must read in the order writeToParcel writes, and a field written as null is read back as
     * null, not as the empty default.
     */
    public CustomerContact(Parcel in) {
        contacts_name = in.readString();
        user_name = in.readString();
        nick_name = in.readString();
    }

    public static final Creator<CustomerContact> CREATOR = new Creator<CustomerContact>() {
        @Override
        public CustomerContact createFromParcel(Parcel in) {
            return new CustomerContact(in);
        }

        @Override
        public CustomerContact[] newArray(int size) {
            return new CustomerContact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contacts_name);
        dest.writeString(user_name);
        dest.writeString(nick_name);
    }

}

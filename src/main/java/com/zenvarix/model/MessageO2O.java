/*
 * Holds one O2O entry from a message, with strings, an optional Location and a list of goods, and
 * passes it as a Parcelable. writeToParcel and the Parcel constructor walk the same fields in the
 * same order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// 消息中 O2O模块返回的数据
public class MessageO2O implements Parcelable {
    public MessageO2O() {
    }

    public String name;
    public String valid_time;
    public String handle_time;
    public Location location;
    public String status;
    public String address;
    public String rebate_amount;
    public String contact;
    public ArrayList<O2OGoodInfo> goods = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(valid_time);
        dest.writeString(handle_time);
        // writeParcelable records a null location as a marker, and readParcelable then returns
        // null, so location may be null on either side.
        dest.writeParcelable(location, flags);
        dest.writeString(status);
        dest.writeString(address);
        dest.writeString(rebate_amount);
        dest.writeString(contact);
        // writeTypedList accepts a null list, and createTypedArrayList then returns null, so goods
        // can stay null after a round trip.
        dest.writeTypedList(goods);
    }

    public MessageO2O(Parcel in) {
        name = in.readString();
        valid_time = in.readString();
        handle_time = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
        status = in.readString();
        address = in.readString();
        rebate_amount = in.readString();
        contact = in.readString();
        // O2OGoodInfo.CREATOR rebuilds each element, and it must read exactly what that class
        // writes.
        goods = in.createTypedArrayList(O2OGoodInfo.CREATOR);
    }

    public static final Creator<MessageO2O> CREATOR = new Creator<MessageO2O>() {
        @Override
        public MessageO2O createFromParcel(Parcel in) {
            return new MessageO2O(in);
        }

        @Override
        public MessageO2O[] newArray(int size) {
            return new MessageO2O[size];
        }
    };
}

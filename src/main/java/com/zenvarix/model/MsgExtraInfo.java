/*
 * Bundles a message's extra data: an int, three strings and an optional list of MsgExtraAction. It
 * travels as a nested Parcelable inside MsgInfo, and its constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MsgExtraInfo implements Parcelable {

    public int tradeType;
    public String returnId; //售后包id
    public String htmlContent;
    public String androidJumpTo;
    public ArrayList<MsgExtraAction> actionList;

    public MsgExtraInfo() {
    }

    protected MsgExtraInfo(Parcel in) {
        tradeType = in.readInt();
        returnId = in.readString();
        htmlContent = in.readString();
        androidJumpTo = in.readString();
        // Each action is rebuilt by MsgExtraAction.CREATOR; a list written as null comes back as
        // null.
        actionList = in.createTypedArrayList(MsgExtraAction.CREATOR);
    }

    public static final Creator<MsgExtraInfo> CREATOR = new Creator<MsgExtraInfo>() {
        @Override
        public MsgExtraInfo createFromParcel(Parcel in) {
            return new MsgExtraInfo(in);
        }

        @Override
        public MsgExtraInfo[] newArray(int size) {
            return new MsgExtraInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tradeType);
        dest.writeString(returnId);
        dest.writeString(htmlContent);
        dest.writeString(androidJumpTo);
        // The list is written last, matching its last position in the read order.
        dest.writeTypedList(actionList);
    }
}

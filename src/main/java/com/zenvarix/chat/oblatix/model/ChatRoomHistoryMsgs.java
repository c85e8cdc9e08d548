/*
 * Wraps a page of chat room history messages in one Parcelable so the whole list can move between
 * components. writeTypedList and createTypedArrayList handle each element through
 * ChatRoomHistoryMsgItem.CREATOR. A null list is written as a null marker and comes back as null,
 * not as an empty list.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChatRoomHistoryMsgs implements Parcelable {
    public ArrayList<ChatRoomHistoryMsgItem> lists;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.lists);
    }

    public ChatRoomHistoryMsgs() {
    }

    protected ChatRoomHistoryMsgs(Parcel in) {
        this.lists = in.createTypedArrayList(ChatRoomHistoryMsgItem.CREATOR);
    }

    public static final Creator<ChatRoomHistoryMsgs> CREATOR = new Creator<ChatRoomHistoryMsgs>() {
        @Override
        public ChatRoomHistoryMsgs createFromParcel(Parcel source) {
            return new ChatRoomHistoryMsgs(source);
        }

        @Override
        public ChatRoomHistoryMsgs[] newArray(int size) {
            return new ChatRoomHistoryMsgs[size];
        }
    };
}

/*
 * Sender details for a chat room history message. ChatRoomHistoryMsgItem.getChatRoomHistoryExt
 * fills one by parsing its fromExt JSON with fastjson, and it also travels as a Parcelable whose
 * write and read order (nickname, role type, type) must stay identical.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRoomHistoryExt implements Parcelable {

    public String memberNickname;
    public int memberRoleType;
    public int memberType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberNickname);
        dest.writeInt(this.memberRoleType);
        dest.writeInt(this.memberType);
    }

    /**
     * fastjson uses this public no-argument constructor to create the object before it sets the
     * public fields.
     */
    public ChatRoomHistoryExt() {
    }

    protected ChatRoomHistoryExt(Parcel in) {
        this.memberNickname = in.readString();
        this.memberRoleType = in.readInt();
        this.memberType = in.readInt();
    }

    public static final Creator<ChatRoomHistoryExt> CREATOR = new Creator<ChatRoomHistoryExt>() {
        @Override
        public ChatRoomHistoryExt createFromParcel(Parcel source) {
            return new ChatRoomHistoryExt(source);
        }

        @Override
        public ChatRoomHistoryExt[] newArray(int size) {
            return new ChatRoomHistoryExt[size];
        }
    };
}

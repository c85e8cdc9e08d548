/*
 * Image attachment of a chat room history message, built by ChatRoomHistoryMsgItem.getAttachment
 * from the attach JSON of a PICTURE message. It implements the SDK's MsgAttachment so it can be
 * returned where an attachment is expected, and Parcelable so it can move between components. The
 * getters expose url, height and width for display.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ChatRoomHistoryImageMsgAttach implements Parcelable, MsgAttachment {

    public String md5;
    public int h;
    public String ext;
    public int size;
    public int w;
    public String name;
    public String url;

    @Override
    public String toJson(boolean send) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the contract with the Parcel constructor below: md5, h, ext, size, w,
     * name, url. Because strings and ints are mixed, reordering one side only misreads every field
     * after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.md5);
        dest.writeInt(this.h);
        dest.writeString(this.ext);
        dest.writeInt(this.size);
        dest.writeInt(this.w);
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    public ChatRoomHistoryImageMsgAttach() {
    }

    protected ChatRoomHistoryImageMsgAttach(Parcel in) {
        this.md5 = in.readString();
        this.h = in.readInt();
        this.ext = in.readString();
        this.size = in.readInt();
        this.w = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
    }

    public static final Creator<ChatRoomHistoryImageMsgAttach> CREATOR = new Creator<ChatRoomHistoryImageMsgAttach>() {
        @Override
        public ChatRoomHistoryImageMsgAttach createFromParcel(Parcel source) {
            return new ChatRoomHistoryImageMsgAttach(source);
        }

        @Override
        public ChatRoomHistoryImageMsgAttach[] newArray(int size) {
            return new ChatRoomHistoryImageMsgAttach[size];
        }
    };

    public String getUrl() {
        return url;
    }

    /**
     * h and w come straight from the parsed JSON and stay 0 when the JSON lacks them.
     */
    public int getHeight() {
        return h;
    }

    public int getWidth() {
        return w;
    }
}

/*
 * One message from a chat room history list, kept as raw string fields and turned into SDK types
 * on demand. getMsgType maps the msgType text onto MsgTypeEnum, and getAttachment uses that result
 * to choose how the attach JSON is parsed. getChatRoomHistoryExt parses fromExt in the same lazy
 * way, and getDirect compares the sender with the account of the current session. Only the raw
 * strings are parcelled, so the cached parsed objects start empty after unparceling and are
 * rebuilt on first access.
 */
package com.zenvarix.chat.oblatix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.AttachParserManager;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class ChatRoomHistoryMsgItem implements Parcelable {

    /**
     * getMsgType matches msgType against these literals exactly, including case.
     */
    public static final String MSG_TYPE_PICTURE = "PICTURE";
    public static final String MSG_TYPE_VIDEO = "VIDEO";
    public static final String MSG_TYPE_TEXT = "TEXT";
    public static final String MSG_TYPE_CUSTOM = "CUSTOM";
    public static final String MSG_TYPE_AUDIO = "AUDIO";
    public String msgTimestamp;
    public String msgType;
    public String fromExt;
    public String fromAvator;
    public String fromAccount;
    public String fromClientType;
    public String roleInfoTimetag;
    public String attach;
    public String eventType;
    public String msgidClient;
    public String roomId;
    public String resendFlag;

    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * These caches hold the parsed fromExt and attach JSON. They are not parcelled and are not
     * reset if fromExt or attach change after the first parse.
     */
    private ChatRoomHistoryExt chatRoomHistoryExt;
    private MsgAttachment msgAttachment;
    /**
     * Returns the cached attachment if there is one; otherwise it picks a parser by getMsgType.
     * Image and video results are stored in msgAttachment. Text and every other type leave it
     * null, so each call for them goes through the checks again and returns null.
     */
    public MsgAttachment getAttachment() {
        if (msgAttachment != null) {
            return msgAttachment;
        }
        if (getMsgType() == MsgTypeEnum.custom) {
            // custom attachments are parsed anew on every call
            return AttachParserManager.getCustomAttachParser().parse(attach);
        }else if (getMsgType() == MsgTypeEnum.image) {
            msgAttachment = JSON.parseObject(attach, ChatRoomHistoryImageMsgAttach.class);
        }else if (getMsgType() == MsgTypeEnum.video) {
            msgAttachment = JSON.parseObject(attach, ChatRoomHistoryVideoMsgAttach.class);
        }
        return msgAttachment;
    }


    /**
     * Parses fromExt once and keeps the result. Only a non-null cache short-circuits, so if
     * parsing yields null the next call parses again.
     */
    public ChatRoomHistoryExt getChatRoomHistoryExt() {
        if (chatRoomHistoryExt != null) {
            return chatRoomHistoryExt;
        }
        chatRoomHistoryExt = JSON.parseObject(fromExt, ChatRoomHistoryExt.class);
        return chatRoomHistoryExt;
    }

    /**
     * A message is outgoing only when fromAccount exactly equals the account SessionManager holds
     * for the current session. Any other value, including one that differs only in case, counts as
     * incoming.
     */
    public MsgDirectionEnum getDirect() {
        if (fromAccount.equals(SessionManager.getInstance().getYtxAccount())) {
            return MsgDirectionEnum.Out;
        }
        return MsgDirectionEnum.In;
    }

    /**
     * A switch on a String compares with equals, so "PICTURE" gives image while "picture" falls
     * through to undef. AUDIO is listed but only breaks out, so audio messages also come back as
     * undef.
     */
    public MsgTypeEnum getMsgType() {
        switch (msgType) {
            case MSG_TYPE_TEXT:
                return MsgTypeEnum.text;
            case MSG_TYPE_PICTURE:
                return MsgTypeEnum.image;
            case MSG_TYPE_VIDEO:
                return MsgTypeEnum.video;
            case MSG_TYPE_AUDIO:
                break;
            case MSG_TYPE_CUSTOM:
                return MsgTypeEnum.custom;
        }

        return MsgTypeEnum.undef;
    }

    /**
     * msgTimestamp is a decimal string: "12345" returns 12345L. A non-numeric value makes
     * Long.valueOf throw NumberFormatException.
     */
    public long getTime() {
        return Long.valueOf(msgTimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve string fields in declaration order, and the Parcel constructor reads them
     * back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgTimestamp);
        dest.writeString(this.msgType);
        dest.writeString(this.fromExt);
        dest.writeString(this.fromAvator);
        dest.writeString(this.fromAccount);
        dest.writeString(this.fromClientType);
        dest.writeString(this.roleInfoTimetag);
        dest.writeString(this.attach);
        dest.writeString(this.eventType);
        dest.writeString(this.msgidClient);
        dest.writeString(this.roomId);
        dest.writeString(this.resendFlag);
    }

    public ChatRoomHistoryMsgItem() {
    }

    protected ChatRoomHistoryMsgItem(Parcel in) {
        this.msgTimestamp = in.readString();
        this.msgType = in.readString();
        this.fromExt = in.readString();
        this.fromAvator = in.readString();
        this.fromAccount = in.readString();
        this.fromClientType = in.readString();
        this.roleInfoTimetag = in.readString();
        this.attach = in.readString();
        this.eventType = in.readString();
        this.msgidClient = in.readString();
        this.roomId = in.readString();
        this.resendFlag = in.readString();
    }

    public static final Creator<ChatRoomHistoryMsgItem> CREATOR = new Creator<ChatRoomHistoryMsgItem>() {
        @Override
        public ChatRoomHistoryMsgItem createFromParcel(Parcel source) {
            return new ChatRoomHistoryMsgItem(source);
        }

        @Override
        public ChatRoomHistoryMsgItem[] newArray(int size) {
            return new ChatRoomHistoryMsgItem[size];
        }
    };
}

/*
 * Converts between custom attachments and the JSON envelope {"type": code, "data": {...}} used by
 * the NIM message SDK. packData builds the envelope for CustomAttachment.toJson. parse reads the
 * code, picks the matching subclass and lets it fill itself from the "data" object.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";

    private static final String KEY_DATA = "data";

    /**
     * Wraps the attachment type and its optional data into one JSON string.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }

    /**
     * Builds the attachment for the type found in the JSON; unknown types
     * become a DefaultCustomAttachment, unreadable input gives null.
     */
    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns an Integer. A missing "type" unboxes as null and throws, which
            // the catch below turns into a null result.
            int type = object.getInteger(KEY_TYPE);
            // May be null when the envelope has no "data". fromJson then leaves the new attachment
            // with its field defaults.
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case 3:
                    attachment = new StickerAttachment();
                    break;

                case 5:
                    attachment = new WebLinkAttachment();
                    break;

                case 6:
                    attachment = new CourseLinkAttachment();
                    break;

                case 7:
                    attachment = new RedPackAttachment();
                    break;

                case 8:
                    attachment = new RedPackNotifAttachment();
                    break;

                case 9:
                    attachment = new ReplyAttachment();
                    break;

                case 10:
                    attachment = new ChatRoomRedPackNotifAttachment();
                    break;

                case 11:
                    attachment = new ChatRoomRankingNotifAttachment();
                    break;

                case 12:
                    attachment = new ChatRoomRankingEndAttachment();
                    break;
                // Code 0 and any code not listed land here. DefaultCustomAttachment keeps the raw
                // data so it can be written back unchanged.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            // Runs after the switch so that every branch fills its attachment the same way.
            attachment.fromJson(data);
        } catch (Exception e) {
        }

        return attachment;
    }
}

/*
 * Builds the notification text for an incoming IM message. The sender's name is resolved first.
 * The text is then chosen by message type: plain text, a localized template for audio, image, file
 * and video, an attachment summary for custom messages, or the raw content otherwise. In team
 * sessions the sender's name is prefixed to text and custom content.
 */
package com.brivirel.message;

import android.text.TextUtils;

import app.chat.util.ChatUtils;

import com.netease.nim.uikit.CustomPushContentProvider;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * 自定义推送文案
 */
final class MessagePushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        final String nick;
        // In a team, the sender's display name within that team is looked up. Otherwise the
        // sender's account is looked up.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            nick =  TeamDataCache.getInstance().getDisplayNameWithoutMe(message.getSessionId(),
                    message.getFromAccount());
        } else {
            nick = NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount());
        }

        // An empty or null display name falls back to the raw account id.
        String name = TextUtils.isEmpty(nick) ? message.getFromAccount() : nick;

        String content = null;
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (message.getSessionType() == SessionTypeEnum.Team) {
                // Team notifications need the sender, for example "Ann: hi". A one-to-one chat
                // already identifies the sender, so its content is shown bare.
                content = name + ": " + message.getContent();
            } else {
                content = message.getContent();
            }
        } else {
            NimStrings strings = new NimStrings();
            if (message.getMsgType() == MsgTypeEnum.audio) {
                // The regex matches the literal placeholder %1$s. quoteReplacement stops a $ or
                // backslash in the name from being read as a group reference, so a name like "a$1"
                // is inserted verbatim.
                content = strings.status_bar_audio_message.replaceFirst("%1\\$s", Matcher.quoteReplacement(name));
            } else if (message.getMsgType() == MsgTypeEnum.image) {
                content = strings.status_bar_image_message.replaceFirst("%1\\$s", Matcher.quoteReplacement(name));
            } else if (message.getMsgType() == MsgTypeEnum.file) {
                content = strings.status_bar_file_message.replaceFirst("%1\\$s", Matcher.quoteReplacement(name));
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                content = strings.status_bar_video_message.replaceFirst("%1\\$s", Matcher.quoteReplacement(name));
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                if (message.getSessionType() == SessionTypeEnum.P2P) {
                    content = ChatUtils.getAttachmentSummary(message.getAttachment());
                } else {
                    // Team sessions, and any other session that is not P2P, get the sender prefix.
                    content = name + ": " + ChatUtils.getAttachmentSummary(message.getAttachment());
                }
            } else {
                content = name + ": " + message.getContent();
            }
        }

        return content;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        // No extra payload map is supplied for the push.
        return null;
    }
}

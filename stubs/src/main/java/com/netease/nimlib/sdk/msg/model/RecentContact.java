package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase IM SDK's RecentContact (com.netease.nimlib.sdk.msg.model.RecentContact): the latest state of one conversation: its last message and unread count.
 */
import java.io.Serializable;
import java.util.Map;

public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage recent;
    private int unreadCount;
    private Map<String, Object> extension;
    private long tag;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    void setRecent(IMMessage recent) {
        this.recent = recent;
    }

    public String getRecentMessageId() {
        return recent == null ? null : recent.getUuid();
    }

    public String getFromAccount() {
        return recent == null ? null : recent.getFromAccount();
    }

    public String getContent() {
        return recent == null ? null : recent.getContent();
    }

    public MsgTypeEnum getMsgType() {
        return recent == null ? MsgTypeEnum.undef : recent.getMsgType();
    }

    public MsgStatusEnum getMsgStatus() {
        return recent == null ? null : recent.getStatus();
    }

    public MsgAttachment getAttachment() {
        return recent == null ? null : recent.getAttachment();
    }

    public long getTime() {
        return recent == null ? 0 : recent.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    /**
     * Records a message of this conversation as its latest; a received one counts as unread unless
     * its config says otherwise.
     */
    public void onMessage(IMMessage message, boolean unread) {
        recent = message;
        if (unread && (message.getConfig() == null || message.getConfig().enableUnreadCount)) {
            unreadCount++;
        }
    }

    public void clearUnread() {
        unreadCount = 0;
    }
}

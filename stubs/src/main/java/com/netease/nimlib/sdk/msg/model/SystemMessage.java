package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

/**
 * Stand-in for the NetEase IM SDK's SystemMessage (com.netease.nimlib.sdk.msg.model.SystemMessage): a system message such as an application to join a team.
 */
import java.io.Serializable;

public class SystemMessage implements Serializable {
    private static long nextId = 1;
    private final long messageId;
    private final SystemMessageType type;
    private final String targetId;
    private final String fromAccount;
    private final String content;
    private final long time = System.currentTimeMillis();
    private SystemMessageStatus status = SystemMessageStatus.init;
    private Object attachObject;
    private boolean unread = true;

    public SystemMessage(SystemMessageType type, String targetId, String fromAccount, String content) {
        synchronized (SystemMessage.class) {
            this.messageId = nextId++;
        }
        this.type = type;
        this.targetId = targetId;
        this.fromAccount = fromAccount;
        this.content = content;
    }

    public long getMessageId() {
        return messageId;
    }

    public SystemMessageType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public SystemMessageStatus getStatus() {
        return status;
    }

    public void setStatus(SystemMessageStatus status) {
        this.status = status;
    }

    public Object getAttachObject() {
        return attachObject;
    }

    public void setAttachObject(Object attachObject) {
        this.attachObject = attachObject;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}

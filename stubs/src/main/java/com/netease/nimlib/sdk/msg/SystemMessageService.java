package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * Stand-in for the NetEase IM SDK's SystemMessageService (com.netease.nimlib.sdk.msg.SystemMessageService): the system messages, kept in memory; receive() is where the host or a test hands one in.
 */
import java.util.ArrayList;
import java.util.List;

public class SystemMessageService {
    private final List<SystemMessage> messages = new ArrayList<>();

    public void receive(SystemMessage message) {
        synchronized (this) {
            messages.add(0, message);
        }
        NIMClient.getService(SystemMessageObserver.class).receiveSystemMsg.notify(message);
    }

    public synchronized List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit) {
        List<SystemMessage> found = new ArrayList<>();
        for (SystemMessage message : messages) {
            if (types.contains(message.getType())) {
                found.add(message);
            }
        }
        int from = Math.min(offset, found.size());
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + limit)));
    }

    public InvocationFuture<List<SystemMessage>> querySystemMessageByType(List<SystemMessageType> types, int offset, int limit) {
        return InvocationFuture.success(querySystemMessageByTypeBlock(types, offset, limit));
    }

    public synchronized void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        for (SystemMessage message : messages) {
            if (message.getMessageId() == messageId) {
                message.setStatus(status);
            }
        }
    }

    public synchronized void resetSystemMessageUnreadCountByType(List<SystemMessageType> types) {
        for (SystemMessage message : messages) {
            if (types.contains(message.getType())) {
                message.setUnread(false);
            }
        }
    }

    public synchronized void clearSystemMessagesByType(List<SystemMessageType> types) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (types.contains(messages.get(i).getType())) {
                messages.remove(i);
            }
        }
    }
}

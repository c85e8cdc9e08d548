package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.nos.NosService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's MsgService (com.netease.nimlib.sdk.msg.MsgService): the message
 * store. Messages, conversations and their unread counts are kept in memory; sending stores a
 * message as delivered; receive() is where the host or a test hands in a message from another
 * account, which reaches the observers the app registered. A file (or picture, video) comes in as
 * its sender's link only: downloadAttachment fetches it into the SDK's storage.
 */
public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();
    private MsgAttachmentParser attachmentParser;
    private String chattingAccount;
    private SessionTypeEnum chattingType;

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    private static String key(String contactId, SessionTypeEnum type) {
        return type + "/" + contactId;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setDirect(MsgDirectionEnum.Out);
        if (message.getFromAccount() == null) {
            message.setFromAccount(NIMClient.getCurrentAccount());
        }
        if (!NIMClient.isLoggedIn()) {
            message.setStatus(MsgStatusEnum.fail);
            observe().msgStatus.notify(message);
            return InvocationFuture.failure(NIMClient.CODE_NOT_LOGGED_IN);
        }
        synchronized (this) {
            if (!resend || !messages.contains(message)) {
                messages.add(message);
            }
        }
        message.setStatus(MsgStatusEnum.success);
        if (message.getAttachment() != null) {
            message.setAttachStatus(AttachStatusEnum.transferred);
        }
        updateRecent(message, false);
        observe().msgStatus.notify(message);
        return InvocationFuture.success(null);
    }

    /**
     * A message from another account arrives: it is stored, its conversation counts it as unread
     * unless that conversation is open, and the receive and conversation observers hear of it.
     */
    public void receive(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) message.getAttachment();
            if (file.getUrl() == null && file.getPath() != null) {
                file.setUrl(new File(file.getPath()).toURI().toString());
            }
            file.setPath(null);
            message.setAttachStatus(AttachStatusEnum.def);
        }
        synchronized (this) {
            messages.add(message);
        }
        boolean chatting = MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                || (message.getSessionId().equals(chattingAccount) && message.getSessionType() == chattingType);
        updateRecent(message, !chatting);
        observe().receiveMessage.notify(Collections.singletonList(message));
    }

    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        message.setTime(time);
        synchronized (this) {
            messages.add(message);
        }
        RecentContact recent = updateRecent(message, message.getDirect() == MsgDirectionEnum.In);
        if (notify) {
            observe().recentContact.notify(Collections.singletonList(recent));
        }
        return InvocationFuture.success(null);
    }

    public void revokeMessage(IMMessage message) {
        synchronized (this) {
            messages.remove(message);
        }
        observe().revokeMessage.notify(new RevokeMsgNotification(message));
    }

    private synchronized RecentContact updateRecent(IMMessage message, boolean unread) {
        String key = key(message.getSessionId(), message.getSessionType());
        RecentContact recent = recents.get(key);
        if (recent == null) {
            recent = new RecentContact(message.getSessionId(), message.getSessionType());
            recents.put(key, recent);
        }
        recent.onMessage(message, unread);
        observe().recentContact.notify(Collections.singletonList(recent));
        return recent;
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact recent : recents.values()) {
            total += recent.getUnreadCount();
        }
        return total;
    }

    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return recents.get(key(contactId, sessionType));
    }

    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return InvocationFuture.success(queryRecentContactsBlock());
    }

    public void updateRecentAndNotify(RecentContact recent) {
        synchronized (this) {
            recents.put(key(recent.getContactId(), recent.getSessionType()), recent);
        }
        observe().recentContact.notify(Collections.singletonList(recent));
    }

    public synchronized void deleteRecentContact(RecentContact recent) {
        recents.remove(key(recent.getContactId(), recent.getSessionType()));
    }

    public synchronized void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
        recents.remove(key(contactId, sessionType));
    }

    public synchronized void clearChattingHistory(String contactId, SessionTypeEnum sessionType) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessage message = messages.get(i);
            if (message.getSessionId().equals(contactId) && message.getSessionType() == sessionType) {
                messages.remove(i);
            }
        }
    }

    /**
     * The open conversation: its incoming messages are not counted as unread, and its unread count
     * is cleared.
     */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        chattingType = sessionType;
        RecentContact recent;
        synchronized (this) {
            recent = account == null ? null : recents.get(key(account, sessionType));
        }
        if (recent != null && recent.getUnreadCount() > 0) {
            recent.clearUnread();
            observe().recentContact.notify(Collections.singletonList(recent));
        }
    }

    /**
     * A file attachment that has a link and no local file yet is fetched on a background thread
     * into the SDK's storage, with its progress; then the message's status observers hear it
     * transferred (its path set) or failed. An attachment already here is complete at once.
     */
    public AbortableFuture<Void> downloadAttachment(final IMMessage message, boolean thumb) {
        final FileAttachment file = message.getAttachment() instanceof FileAttachment ? (FileAttachment) message.getAttachment() : null;
        if (file == null || file.getUrl() == null || (file.getPath() != null && new File(file.getPath()).exists())) {
            message.setAttachStatus(AttachStatusEnum.transferred);
            observe().attachmentProgress.notify(new AttachmentProgress(message.getUuid(), 1, 1));
            observe().msgStatus.notify(message);
            return AbortableFuture.done(null);
        }
        final AbortableFuture<Void> future = new AbortableFuture<>();
        message.setAttachStatus(AttachStatusEnum.transferring);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(NIMClient.getSdkStorageDirPath() + "/file/" + message.getUuid()
                        + (file.getExtension() == null ? "" : "." + file.getExtension()));
                boolean done = NosService.fetch(file.getUrl(), target, future, (transferred, total) ->
                        observe().attachmentProgress.notify(new AttachmentProgress(message.getUuid(), transferred, total)));
                if (done) {
                    file.setPath(target.getAbsolutePath());
                    message.setAttachStatus(AttachStatusEnum.transferred);
                    future.succeed(null);
                } else {
                    message.setAttachStatus(AttachStatusEnum.fail);
                    future.fail(ResponseCode.RES_EXCEPTION);
                }
                observe().msgStatus.notify(message);
            }
        }).start();
        return future;
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    public MsgAttachmentParser getCustomAttachmentParser() {
        return attachmentParser;
    }

    /**
     * Up to limit messages of the anchor's conversation before (QUERY_OLD) or after it (QUERY_NEW),
     * in time order when asc.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        synchronized (this) {
            for (IMMessage message : messages) {
                boolean sameSession = message.getSessionId().equals(anchor.getSessionId()) && message.getSessionType() == anchor.getSessionType();
                boolean side = direction == QueryDirectionEnum.QUERY_OLD ? message.getTime() < anchor.getTime() : message.getTime() > anchor.getTime();
                if (sameSession && side && !message.isTheSame(anchor)) {
                    found.add(message);
                }
            }
        }
        Collections.sort(found, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage a, IMMessage b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        if (found.size() > limit) {
            found = direction == QueryDirectionEnum.QUERY_OLD ? found.subList(found.size() - limit, found.size()) : found.subList(0, limit);
        }
        List<IMMessage> result = new ArrayList<>(found);
        if (!asc) {
            Collections.reverse(result);
        }
        return InvocationFuture.success(result);
    }

    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            if (uuids.contains(message.getUuid())) {
                found.add(message);
            }
        }
        return found;
    }
}

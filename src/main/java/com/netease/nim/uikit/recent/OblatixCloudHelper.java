/*
 * Marks outgoing messages for the cloud side, and copies a sender marker and profile fields from
 * incoming message extensions onto the matching peer-to-peer recent contact. Incoming batches go
 * to updateRecentContactOblatixCloud, which merges each marked message's remote extension into the
 * contact's extension. When no contact exists yet, the extension waits in cacheForFirstMsg, keyed
 * by session id, until updateRecentContactByCache is called with the contact. The query helpers
 * read the marker, user name and avatar back from that extension, and the account-based ones look
 * contacts up as P2P sessions.
 */
package com.netease.nim.uikit.recent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  oblatix cloud消息处理帮助类
 */
public class OblatixCloudHelper {

    private static final String EXT_KEY_SENDTO = "sendTo";

    private static final String EXT_SENDTO_EZCLOUD = "ezCloud";

    public static final String EXT_KEY = "userType";

    private static final String EXT_VALUE = "oblatix";

    public static final String EXT_KEY_USERNAME = "userName";

    public static final String EXT_KEY_AVATAR = "userAvatar";

    // 尚无最近联系人时，先按会话id缓存消息的扩展字段
    private static Map<String, Map<String, Object>> cacheForFirstMsg = new HashMap<>();

    /**
     * 添加发送消息扩展
     */
    public static void addSendExtensionForEzCloud(IMMessage msg) {
        // The map holding only the sendTo marker is set as the message's whole remote extension,
        // so keys set on the message earlier are not kept.
        Map<String, Object> extension = new HashMap<>(4);
        extension.put(EXT_KEY_SENDTO, EXT_SENDTO_EZCLOUD);
        msg.setRemoteExtension(extension);
    }

    /**
     * 是否为云视通会话
     * @return true： 扩展字段标记为云视通 false： 其他
     */
    public static boolean isFromOblatixCloud(RecentContact recent) {
        // True only when the userType value equals the oblatix marker; a missing contact,
        // extension or key gives false.
        return recent != null && recent.getExtension()!= null && EXT_VALUE.equals((String) recent.getExtension().get(EXT_KEY));
    }

    public static boolean isFromOblatixCloud(String account) {
        return isFromOblatixCloud(NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P));
    }

    public static boolean isFromOblatixCloudByMsg(IMMessage msg) {
        return msg != null && msg.getRemoteExtension() != null && EXT_VALUE.equals((String) msg.getRemoteExtension().get(EXT_KEY));
    }

    public static void updateRecentContactByCache(RecentContact recent) {
        // recent must be non-null. The cached entry is dropped once it is looked at, even when the
        // contact already has an extension, and in that case the cached values are not applied.
        Map<String, Object> extension = cacheForFirstMsg.get(recent.getContactId());
        if (extension != null) {
            if (recent.getExtension() == null) {
                recent.setExtension(extension);
                NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
            }
            cacheForFirstMsg.remove(recent.getContactId());
        }
    }

    public static void updateRecentContactOblatixCloud(List<IMMessage> messageList) {
        if (messageList == null || messageList.isEmpty()) {
            return;
        }
        for (IMMessage msg:messageList) {
            if (!isFromOblatixCloudByMsg(msg)) continue;
            RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(msg.getSessionId(), SessionTypeEnum.P2P);

            if (recent == null) {
                // If several marked messages arrive for a session that has no contact yet, the
                // last message's extension is the one kept in the cache.
                cacheForFirstMsg.put(msg.getSessionId(), msg.getRemoteExtension());
                continue;
            }
            // Skips the write when the contact is already marked and its extension equals the
            // message's, which avoids a redundant update and notification.
            if (isFromOblatixCloud(recent) && recent.getExtension().equals(msg.getRemoteExtension())) {
                continue;
            }
            Map<String, Object> map = recent.getExtension();
            if (map == null) {
                map = new HashMap<>();
            }
            // Message keys overwrite existing ones: contact {userName:"a"} plus message
            // {userType:"oblatix", userName:"b"} gives {userName:"b", userType:"oblatix"}.
            map.putAll(msg.getRemoteExtension());
            recent.setExtension(map);
            NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
        }
    }

    /**
     * Returns "" when the contact or its extension is missing, but null when the extension has no
     * avatar key.
     */
    public static String getExtAvatarUri(RecentContact recent) {
        if (recent != null && recent.getExtension()!= null) {
            return (String) recent.getExtension().get(EXT_KEY_AVATAR);
        } else {
            return "";
        }
    }

    public static String getExtUserName(RecentContact recent) {
        if (recent != null && recent.getExtension()!= null) {
            return (String) recent.getExtension().get(EXT_KEY_USERNAME);
        } else {
            return "";
        }
    }

    public static String getExtAvatarUri(IMMessage msg) {
        if (msg != null && msg.getRemoteExtension()!= null) {
            return (String) msg.getRemoteExtension().get(EXT_KEY_AVATAR);
        } else {
            return "";
        }
    }


    public static String getExtAvatarUri(String accountId) {
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(accountId, SessionTypeEnum.P2P);
        return getExtAvatarUri(recent);
    }


    public static String getExtUserName(String accountId) {
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(accountId, SessionTypeEnum.P2P);
        return getExtUserName(recent);
    }
}

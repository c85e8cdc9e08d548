package com.netease.nim.uikit.recent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the NIM UI kit's AitHelper (com.netease.nim.uikit.recent.AitHelper): @-mentions. A
 * message mentions accounts through its remote extension: "ait" holds the mentioned accounts,
 * "aitAll" true mentions everyone. A conversation with pending mentions keeps them in its extension
 * under "ait".
 */
public class AitHelper {
    private static final String KEY_AIT = "ait";
    private static final String KEY_AIT_ALL = "aitAll";

    public static boolean isAitAllMsg(IMMessage message) {
        Map<String, Object> ext = message == null ? null : message.getRemoteExtension();
        return ext != null && Boolean.TRUE.equals(ext.get(KEY_AIT_ALL));
    }

    public static boolean isAitMessage(IMMessage message) {
        if (isAitAllMsg(message)) {
            return true;
        }
        Map<String, Object> ext = message == null ? null : message.getRemoteExtension();
        Object accounts = ext == null ? null : ext.get(KEY_AIT);
        return accounts instanceof Collection && ((Collection<?>) accounts).contains(NIMClient.getCurrentAccount());
    }

    public static void setRecentContactAited(RecentContact recentContact, Set<?> aitMessages) {
        Map<String, Object> ext = recentContact.getExtension() == null ? new HashMap<String, Object>() : new HashMap<>(recentContact.getExtension());
        ext.put(KEY_AIT, new ArrayList<Object>(aitMessages));
        recentContact.setExtension(ext);
    }

    public static void clearRecentContactAited(RecentContact recentContact) {
        if (recentContact.getExtension() == null) {
            return;
        }
        Map<String, Object> ext = new HashMap<>(recentContact.getExtension());
        ext.remove(KEY_AIT);
        recentContact.setExtension(ext);
    }
}

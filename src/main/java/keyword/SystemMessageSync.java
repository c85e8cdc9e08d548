/*
 * Mixes three separate duties. A static routine syncs the stored message-description rows with a
 * server status list and the latest team-join request. A file-name generator turns a URL into an
 * MD5 hex name that keeps a short extension. A params provider always hands out an empty map. Trie
 * keeps an instance as its config but only null-checks it.
 */
package keyword;

import android.text.TextUtils;

import app.chat.util.ChatUtils;

import cache.FileNameGenerator;

import com.sydetro.login.model.MessageStatusDesc;
import com.zalterel.dblib.dao.MessageDescription;
import com.zalterel.dblib.dao.MessageDescriptionDao;
import com.zalterel.dblib.db.DBManager;
import com.brivirel.message.constant.MsgTopType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.twitter.sdk.android.core.models.AppHelper;
import com.zenvarix.basic.SessionManager;

import app.config.AppConfigUtils;

import params.ParamsProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SystemMessageSync implements FileNameGenerator, ParamsProvider {

    public SystemMessageSync() {

    }

    /**
     * Does nothing when statusList is null. Each element is cast to MessageStatusDesc, so other
     * element types throw ClassCastException. Rows are matched to statuses by message type;
     * unmatched statuses become new rows.
     */
    public static void syncMessageDescriptions(ArrayList statusList) {
        if (statusList != null) {
            MessageDescriptionDao messageDescriptionDao = DBManager.getInstance().getDaoSession()
                    .getMessageDescriptionDao();
            List descriptions = messageDescriptionDao.queryBuilder().list();
            if (descriptions != null) {
                // Clears unread counts on every row except the IM-system row. A type that is
                // missing from statusList therefore ends with zero unread, while the IM-system
                // count is set again further down.
                for (MessageDescription description : (List<MessageDescription>) descriptions) {
                    if (description.getMessagetType().longValue() != MsgTopType.MSG_TOP_TYPE_IMSYSTEM.getType()) {
                        description.setUnread(0);
                    }
                }

                // Saves all the zeroed counts in a single transaction before the per-status
                // updates run.
                messageDescriptionDao.updateInTx(descriptions);
            }

            Iterator statusIterator = statusList.iterator();

            while(statusIterator.hasNext()) {
                MessageStatusDesc statusDesc = (MessageStatusDesc) statusIterator.next();
                boolean updated = false;
                // When the initial query returned null, no row can match, so every status goes to
                // the insert branch.
                if (descriptions != null) {
                    Iterator descriptionIterator = descriptions.iterator();

                    while(descriptionIterator.hasNext()) {
                        MessageDescription description = (MessageDescription) descriptionIterator.next();
                        // Only the first row with the same type is updated. Rows inserted during
                        // this loop are not added to descriptions, so a repeated type in
                        // statusList goes to insertOrReplace a second time.
                        if (statusDesc.type == description.getMessagetType().longValue()) {
                            description.setContent(statusDesc.content);
                            description.setTitle(statusDesc.title);
                            description.setUnread(statusDesc.num);
                            // The status time is multiplied by 1000 before it is stored. The
                            // group-notice row below stores message.getTime() without scaling.
                            description.setTime(statusDesc.time * 1000L);
                            messageDescriptionDao.update(description);
                            updated = true;
                            break;
                        }
                    }
                }

                if (!updated) {
                    MessageDescription description = new MessageDescription();
                    description.setMessagetType(statusDesc.type);
                    description.setContent(statusDesc.content);
                    description.setTitle(statusDesc.title);
                    description.setUnread(statusDesc.num);
                    description.setTime(statusDesc.time * 1000L);
                    messageDescriptionDao.insertOrReplace(description);
                }
            }

            // Visitors skip the team-join summary, so their IM-system row keeps whatever the
            // status loop left in it.
            if (!AppHelper.isVisitor()) {
                ArrayList<SystemMessageType> types = new ArrayList<>();
                types.add(SystemMessageType.ApplyJoinTeam);
                List<SystemMessage> messages = NIMClient.getService(SystemMessageService.class)
                        .querySystemMessageByTypeBlock(types, 0, 1);
                SystemMessage message = null;
                if (messages != null && messages.size() > 0) {
                    message = messages.get(0);
                }

                if (message != null) {
                    ArrayList<SystemMessageType> unreadTypes = new ArrayList<>();
                    unreadTypes.add(SystemMessageType.ApplyJoinTeam);
                    int unreadCount = NIMClient.getService(SystemMessageService.class)
                            .querySystemMessageUnreadCountByType(unreadTypes);
                    String content = message.getContent();
                    String fromAccount = message.getFromAccount();
                    String secondField;
                    // content is "&"-separated: account, second field, then the rest
                    if (!TextUtils.isEmpty(content)) {
                        String[] parts = content.split("&");
                        if (parts.length >= 3) {
                            fromAccount = parts[0];
                            secondField = parts[1];
                            int accountLength = fromAccount.length();
                            content.substring(secondField.length() + accountLength + 2, content.length());
                        } else if (parts.length == 2) {
                            fromAccount = parts[0];
                            secondField = parts[1];
                        } else {
                            secondField = "";
                        }
                    } else {
                        secondField = "";
                    }

                    MessageDescription description = new MessageDescription();
                    description.setMessagetType(MsgTopType.MSG_TOP_TYPE_IMSYSTEM.getType());
                    // Replaces the IM-system row with a text built from the parsed name and
                    // account, the request time and the unread count.
                    description.setContent("[群通知]" + ChatUtils.withPrefix(secondField, fromAccount) + " 申请入群");
                    description.setTime(message.getTime());
                    description.setUnread(unreadCount);
                    messageDescriptionDao.insertOrReplace(description);
                }
            }

            // The notice row is removed when the notice is not forced on and the session's init
            // info lacks the "Affiche" menu. deleteByKey receives the notice type value.
            if (!AppConfigUtils.isNoticeAlwaysEnabled() && !SessionManager.getInstance().getInitInfo().supportMenu("Affiche")) {
                messageDescriptionDao.deleteByKey(MsgTopType.MSG_TOP_TYPE_NOTICE.getType());
            }

        }
    }

    @Override
    public String getCacheFileName(String url) {
        // Result is 32 lowercase hex digits from the MD5 of url.getBytes() in the platform
        // charset, followed by "." and the extension when one is kept.
        String hash = "";
        String extension = "";
        byte notFound = -1;
        int lastDot;
        // keep a short extension only when the last '.' is inside the final path segment
        if ((lastDot = url.lastIndexOf(46)) != notFound && lastDot > url.lastIndexOf(47) && lastDot + 2 + 4 > url.length()) {
            extension = url.substring(lastDot + 1, url.length());
        }

        try {
            byte[] digest;
            int length = (digest = MessageDigest.getInstance("MD5").digest(url.getBytes())).length;

            for(int i = 0; i < length; ++i) {
                byte value = digest[i];
                // For a negative byte, "%02x" prints its unsigned value, so every byte adds
                // exactly two hex digits.
                hash = hash + String.format("%02x", value);
            }
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider becomes an unchecked exception, so callers never see a
            // checked one.
            throw new IllegalStateException(e);
        }

        if (!TextUtils.isEmpty(extension)) {
            hash = hash + "." + extension;
        }

        return hash;
    }

    @Override
    public Map getParams() {
        // A new empty map is returned on every call.
        return new HashMap();
    }
}

package app.chat.util;

import android.text.TextUtils;

import com.netease.nim.uikit.ezvizdb.ezvizmodel.GroupMember;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.LinkAttachment;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;

import app.common.StringUtils;
import app.core.CommonUtils;

/**
 * Small helpers the chat screens share: a member's avatar, the owner check of a group, the unread
 * total and the texts shown for custom messages.
 */
public final class ChatUtils {

    private ChatUtils() {
    }

    /** The small avatar of a group member, looked up by the member's account name. */
    public static String getMemberDisplayName(GroupMember member) {
        return CommonUtils.getPersonAvatarUrl(member.user_name, false);
    }

    /** True when the signed-in IM account created the group. */
    public static boolean isTeamOwner(Team team) {
        return team != null && !TextUtils.isEmpty(team.getCreator())
                && team.getCreator().equals(SessionManager.getInstance().getYtxAccount());
    }

    /** Unread messages over all IM conversations. */
    public static int getUnreadTotal() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    /** A name with its shop in brackets in front, "[Shop]Tom"; without a shop just the name. */
    public static String withPrefix(String shop, String name) {
        return StringUtils.newBuilder(TextUtils.isEmpty(shop) ? "" : "[" + shop + "]").append(name).toString();
    }

    /** The text a custom message shows in a notification: its kind in brackets and its title. */
    public static String getAttachmentSummary(MsgAttachment attachment) {
        if (attachment instanceof RedPackAttachment) {
            return StringUtils.newBuilder("[返利红包]").append(((RedPackAttachment) attachment).getTitle()).toString();
        }
        if (attachment instanceof LinkAttachment) {
            return StringUtils.newBuilder("[链接]").append(((LinkAttachment) attachment).getTitle()).toString();
        }
        return "[消息]";
    }
}

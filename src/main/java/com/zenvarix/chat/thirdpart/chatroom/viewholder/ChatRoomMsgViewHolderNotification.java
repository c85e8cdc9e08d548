package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * nim 的通知消息: a line in the middle of the room saying who joined or left, who may not speak,
 * or that the room was muted, opened again or changed.
 */
public class ChatRoomMsgViewHolderNotification extends ChatRoomMsgViewHolderBase {

    private TextView notificationTextView;

    public ChatRoomMsgViewHolderNotification(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
        List<String> names = new ArrayList<>();
        if (attachment.getTargets() != null) {
            for (String account : attachment.getTargets()) {
                names.add(NimUserInfoCache.getInstance().getUserDisplayName(account));
            }
        }
        String who = TextUtils.join(", ", names);
        switch (attachment.getType()) {
            case ChatRoomMemberIn:
                notificationTextView.setText(context.getString(R.string.i32_room_member_in, who));
                break;
            case ChatRoomMemberExit:
                notificationTextView.setText(context.getString(R.string.i32_room_member_exit, who));
                break;
            case ChatRoomMemberTempMuteAdd:
                notificationTextView.setText(context.getString(R.string.i32_room_member_muted, who));
                break;
            case ChatRoomRoomMuted:
                notificationTextView.setText(R.string.i32_room_muted);
                break;
            case ChatRoomRoomDeMuted:
                notificationTextView.setText(R.string.i32_room_unmuted);
                break;
            default:
                notificationTextView.setText(R.string.i32_room_info_updated);
                break;
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}

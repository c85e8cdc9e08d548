/*
 * Red-packet notice row, shown without avatar or nickname.
 */
package app.chat.item;

import app.res3.LayoutRes;

public final class RedPackNotificationViewHolder extends ChatMessageViewHolder {

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_chatroom_redpacknotification;
    }

    @Override
    protected void inflateContentView() {
        // Runs after convert applies padding, so the row ends up with none.
        itemLayout.setPadding(0, 0, 0, 0);
    }
}

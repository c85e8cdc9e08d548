/*
 * Fallback row for unrecognised messages: shows the unknown layout, and convert hides its avatar.
 */
package app.chat.item;

import app.res3.LayoutRes;

public final class UnknownMessageViewHolder extends ChatMessageViewHolder {

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_unknown;
    }
}

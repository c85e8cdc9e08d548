/*
 * Plain text row: supplies the text layout and needs no view lookups.
 */
package app.chat.item;

import app.res3.LayoutRes;

public final class TextMessageViewHolder extends ChatMessageViewHolder {

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_text;
    }

}

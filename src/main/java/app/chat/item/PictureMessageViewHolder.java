/*
 * Picture row: reuses the thumbnail lookups, with the picture layout.
 */
package app.chat.item;

import app.res3.LayoutRes;

public final class PictureMessageViewHolder extends ThumbMessageViewHolder {
    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_picture;
    }
}

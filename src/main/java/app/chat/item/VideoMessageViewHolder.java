/*
 * Video row: same thumbnail lookups as pictures, with the video layout.
 */
package app.chat.item;

import app.res3.LayoutRes;

public final class VideoMessageViewHolder extends ThumbMessageViewHolder {

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_video;
    }
}

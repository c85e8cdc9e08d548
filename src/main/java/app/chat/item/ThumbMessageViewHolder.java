/*
 * Shared base for picture and video rows. Subclasses choose the layout, and this class finds the
 * thumbnail, progress cover and progress text in it on every bind.
 */
package app.chat.item;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;

public abstract class ThumbMessageViewHolder extends ChatMessageViewHolder {
    protected MsgThumbImageView thumbView;
    protected View progressCover;
    protected TextView progressText;

    @Override
    protected final void inflateContentView() {
        thumbView = findViewById(R.id.message_item_thumb_thumbnail);
        ProgressBar progressBar = findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressText = findViewById(R.id.message_item_thumb_progress_text);
    }

}

/*
 * Forwards a tap on a grid thumbnail to the adapter's listener, cast to ImageGridActivity, with
 * the tapped view, the image and its adapter position, which counts the camera cell.
 */
package app.imagepicker.ui;

import android.view.View;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

final class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter.ImageViewHolder holder;
    final ImageItem item;
    final int position;

    ImageClickListener(ImageGridAdapter.ImageViewHolder imageViewHolder, ImageItem imageItem, int i) {
        super();
        holder = imageViewHolder;
        item = imageItem;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until setListener has supplied a listener.
        if (holder.adapter.listener != null) {
            ((ImageGridActivity) holder.adapter.listener).onImageItemClick(view, item, position);
        }
    }
}

/*
 * Main-thread delivery of the empty folder list that loadImages posts when the media store has no
 * images.
 */
package app.resources3;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

/**
 * 图片数据加载完毕
 */
final class ListDeliveryRunnable implements Runnable {
    final ImageSource source;
    final ArrayList items;
    ListDeliveryRunnable(ImageSource source, ArrayList items) {
        this.source = source;
        this.items = items;
    }
    @Override
    public void run() {
        // The listener is cast, so it must be an ImageGridActivity.
        if (source.listener != null) {
            ((ImageGridActivity) source.listener).onImagesLoaded(items);
        }
    }
}

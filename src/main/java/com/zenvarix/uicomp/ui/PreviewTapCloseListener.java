/*
 * Closes OblatixSingleImagePreview when its photo is tapped; the tap coordinates are ignored, so
 * any tap on the photo closes it.
 */
package com.zenvarix.uicomp.ui;

import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;

/**
 * 预览图点击关闭
 */
    final class PreviewTapCloseListener implements OnPhotoTapListener {
    PreviewTapCloseListener(OblatixSingleImagePreview preview) {
        this.preview = preview;
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        preview.finish();
    }

    private final OblatixSingleImagePreview preview;
}

/*
 * Passes each photo tap from the preview pager on to the preview activity's handlePhotoTap.
 */
package com.lzy.imagepicker.ui;

import app.imagepicker.ui.PhotoPagerAdapter;

final class ImagePreviewCallback implements PhotoPagerAdapter.PhotoTapListener {
    final ImagePreviewActivity activity;

    ImagePreviewCallback(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onPhotoTap() {
        this.activity.handlePhotoTap();
    }
}

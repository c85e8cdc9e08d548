/*
 * Passes each photo tap from the pager to the single-select activity's toggleBars method.
 */
package com.lzy.imagepicker.ui;

import app.imagepicker.ui.PhotoPagerAdapter;

final class ImageSingleSelectCallback implements PhotoPagerAdapter.PhotoTapListener {
    final ImageSingleSelectActivity activity;

    ImageSingleSelectCallback(ImageSingleSelectActivity imageSingleSelectActivity) {
        this.activity = imageSingleSelectActivity;
    }

    @Override
    public final void onPhotoTap() {
        this.activity.toggleBars();
    }
}

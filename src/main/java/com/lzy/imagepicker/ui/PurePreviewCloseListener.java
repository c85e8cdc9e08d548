package com.lzy.imagepicker.ui;

import app.imagepicker.ui.PhotoPagerAdapter;

final class PurePreviewCloseListener implements PhotoPagerAdapter.PhotoTapListener {
    final ImagePurePreviewActivity activity;

    PurePreviewCloseListener(ImagePurePreviewActivity imagePurePreviewActivity) {
        this.activity = imagePurePreviewActivity;
    }

    @Override
    public final void onPhotoTap() {
        // Any tap closes the preview and returns result code 1005 to the caller.
        this.activity.setResult(1005);
        this.activity.finish();
    }
}

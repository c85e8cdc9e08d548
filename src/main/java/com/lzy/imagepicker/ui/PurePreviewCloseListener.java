/*
 * Acts as the photo tap listener for the pure preview activity, holding that activity so a tap can
 * set its result and close it.
 */
package com.lzy.imagepicker.ui;

import app.imagepicker.ui.PhotoPagerAdapter;
import com.lzy.imagepicker.ImagePicker;

final class PurePreviewCloseListener implements PhotoPagerAdapter.PhotoTapListener {
    final ImagePurePreviewActivity activity;

    PurePreviewCloseListener(ImagePurePreviewActivity imagePurePreviewActivity) {
        this.activity = imagePurePreviewActivity;
    }

    @Override
    public final void onPhotoTap() {
        // Any tap closes the preview and returns RESULT_CODE_BACK to the caller.
        this.activity.setResult(ImagePicker.RESULT_CODE_BACK);
        // setResult comes before finish so the code is in place when the activity closes.
        this.activity.finish();
    }
}

/*
 * Hands any activity result, together with the stored view, to
 * PictureSelectUploadView.onEditedImagesResult. The request code is ignored, so every result
 * delivered here is treated as edited images.
 */
package com.zenvarix.uicomp.widget;

import app.result.ActivityResultHelper;

import android.content.Intent;

public final class PictureResultListener implements ActivityResultHelper.ActivityResultCallback {

    public final PictureSelectUploadView uploadView;

    public PictureResultListener(PictureSelectUploadView uploadView) {
        this.uploadView = uploadView;
    }

    @Override
    public final void onActivityResult(int requestCode, Intent data) {
        PictureSelectUploadView.onEditedImagesResult(uploadView, data);
    }
}

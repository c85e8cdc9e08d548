/*
 * Forwards a picture picker result to PictureSelectView's static handleSelectResult, together with
 * the view this listener was built for; the result code is not passed on.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;

import app.result.ActivityResultHelper;

public final class PictureSelectResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final PictureSelectView pictureView;

    public PictureSelectResultListener(PictureSelectView selectView) {
        this.pictureView = selectView;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        PictureSelectView.handleSelectResult(this.pictureView, data);
    }
}

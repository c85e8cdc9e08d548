/*
 * Listener for a two-button dialog on the image grid screen; both buttons do the same thing and
 * finish the activity.
 */
package com.lzy.imagepicker.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ImageGridCloseListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ImageGridActivity activity;

    ImageGridCloseListener(ImageGridActivity imageGridActivity) {
        this.activity = imageGridActivity;
    }

    @Override
    public final void onCancelClick() {
        this.activity.finish();
    }

    @Override
    public final void onConfirmClick() {
        this.activity.finish();
    }
}

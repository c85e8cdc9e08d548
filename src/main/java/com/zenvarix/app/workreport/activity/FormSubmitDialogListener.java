/*
 * Listens on ActivityFormSubmit's unuploadedImageDialog: cancel only closes the dialog, while
 * confirm closes it and goes on to confirmSubmit.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class FormSubmitDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ActivityFormSubmit activity;

    @Override
    public final void onCancelClick() {
        this.activity.unuploadedImageDialog.dismiss();
    }

    FormSubmitDialogListener(ActivityFormSubmit activityFormSubmit) {
        this.activity = activityFormSubmit;
    }

    @Override
    public final void onConfirmClick() {
        this.activity.unuploadedImageDialog.dismiss();
        this.activity.confirmSubmit();
    }
}

/*
 * Listens on an exit dialog for ActivityFormSubmit. It keeps both the activity and the dialog
 * instance, because the dialog is built by the caller and must be dismissed here before the
 * activity returns its result and finishes.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class FormSubmitExitListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ActivityFormSubmit activity;
    final CommonTwoButtonDialog dialog;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        // Closes the dialog, then finishes the form screen with RESULT_OK. Cancel changes
        // nothing here.
        this.dialog.dismiss();
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    FormSubmitExitListener(ActivityFormSubmit activityFormSubmit, CommonTwoButtonDialog commonTwoButtonDialog) {
        this.activity = activityFormSubmit;
        this.dialog = commonTwoButtonDialog;
    }
}

/*
 * Handles confirm on an ActivityFormSubmit dialog: it closes the dialog and asks the activity to
 * rebuild its views through the static refreshViews. Cancel does nothing here, so the form stays
 * as it is.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class FormSubmitRetryListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ActivityFormSubmit activity;
    final CommonTwoButtonDialog dialog;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.dialog.dismiss();
        ActivityFormSubmit.refreshViews(this.activity);
    }

    FormSubmitRetryListener(ActivityFormSubmit activityFormSubmit, CommonTwoButtonDialog commonTwoButtonDialog) {
        this.activity = activityFormSubmit;
        this.dialog = commonTwoButtonDialog;
    }
}

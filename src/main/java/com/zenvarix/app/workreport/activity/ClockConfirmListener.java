/*
 * Handles confirm on the clock result dialog: it closes the dialog and has the
 * ClockDetailActivity, reached through the parent callback, refresh its view. Cancel does nothing.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ClockConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;
    final ClockCallback parentCallback;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.dialog.dismiss();
        this.parentCallback.activity.updateView();
    }

    ClockConfirmListener(ClockCallback clockCallback, CommonTwoButtonDialog commonTwoButtonDialog) {
        this.parentCallback = clockCallback;
        this.dialog = commonTwoButtonDialog;
    }
}

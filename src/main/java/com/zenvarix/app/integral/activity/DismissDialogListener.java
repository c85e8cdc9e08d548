/*
 * Two-button dialog listener for the scan activity: confirm closes the activity's
 * bindSuccessDialog, while cancel does nothing.
 */
package com.zenvarix.app.integral.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DismissDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final NewIntegralScanActivity activity;

    DismissDialogListener(NewIntegralScanActivity newIntegralScanActivity) {
        this.activity = newIntegralScanActivity;
    }

    /**
     * Empty handler, so pressing cancel triggers no action from this listener.
     */
    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.activity.bindSuccessDialog.dismiss();
    }
}

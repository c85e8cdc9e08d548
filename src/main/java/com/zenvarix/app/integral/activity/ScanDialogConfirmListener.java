/*
 * Closes IntegralScanActivity's bind-success dialog when its confirm button is pressed; cancel
 * does nothing.
 */
package com.zenvarix.app.integral.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ScanDialogConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {

    final IntegralScanActivity activity;

    ScanDialogConfirmListener(IntegralScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        activity.bindSuccessDialog.dismiss();
    }
}

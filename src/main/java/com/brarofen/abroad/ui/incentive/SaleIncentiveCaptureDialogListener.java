/*
 * Confirm handler for the capture screen's exit dialog: it dismisses the dialog before finishing
 * the activity, and cancel leaves both open.
 */
package com.brarofen.abroad.ui.incentive;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class SaleIncentiveCaptureDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final SaleIncentiveCaptureAct activity;

    SaleIncentiveCaptureDialogListener(SaleIncentiveCaptureAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick() {
        activity.exitDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onCancelClick() {

    }
}

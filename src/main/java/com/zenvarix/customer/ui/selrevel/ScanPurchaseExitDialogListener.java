/*
 * Handles ScanPurchaseAct's submitDialog: confirm calls submitScanCodes and dismisses the dialog
 * without resuming decoding; cancel dismisses it and resumes decoding so scanning continues.
 */
package com.zenvarix.customer.ui.selrevel;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ScanPurchaseExitDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final ScanPurchaseAct activity;

    @Override
    public final void onConfirmClick() {
        ScanPurchaseAct.submitScanCodes(this.activity);
        this.activity.submitDialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
        this.activity.submitDialog.dismiss();
        this.activity.resumeDecoding();
    }

    ScanPurchaseExitDialogListener(ScanPurchaseAct activity) {
        this.activity = activity;
    }

}

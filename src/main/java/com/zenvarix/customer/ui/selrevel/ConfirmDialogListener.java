/*
 * Handles the OK-only error dialog built by ScanPurchaseRequestCallback: confirm asks the owner's
 * activity to restart the preview after 2000 ms and then dismisses the dialog; cancel does
 * nothing.
 */
package com.zenvarix.customer.ui.selrevel;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ConfirmDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final ScanPurchaseRequestCallback owner;
    final CommonTwoButtonDialog dialog;

    @Override
    public final void onConfirmClick() {
        this.owner.activity.restartPreviewAfter(2000L);
        this.dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {

    }

    ConfirmDialogListener(ScanPurchaseRequestCallback owner, CommonTwoButtonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

}

/*
 * Confirm on the activity's tertiaryDialog closes the dialog and then starts
 * compressAndUploadImages; cancel runs no code.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class CreateCompanyDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AbroadCreateCompanyCustomerAct activity;
    CreateCompanyDialogListener(AbroadCreateCompanyCustomerAct act) {
        this.activity = act;
    }
    @Override
    public void onConfirmClick() {
        this.activity.tertiaryDialog.dismiss();
        // Dismissal comes first, so the dialog is gone before the upload work begins.
        this.activity.compressAndUploadImages();
    }

    @Override
    public void onCancelClick() {

    }
}

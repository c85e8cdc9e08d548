/*
 * Handles the secondary two-button dialog of the company creation screen. Confirm calls submit
 * before closing the dialog; cancel closes the dialog and then finishes the activity without
 * submitting.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DialogClickListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AbroadCreateCompanyBaseActivity activity;

    @Override
    public void onCancelClick() {
        activity.secondaryDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onConfirmClick() {
        activity.submit();
        activity.secondaryDialog.dismiss();
    }

    DialogClickListener(AbroadCreateCompanyBaseActivity abroadCreateCompanyBaseActivity) {
        this.activity = abroadCreateCompanyBaseActivity;
    }
}

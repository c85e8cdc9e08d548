/*
 * Handles the two buttons of a confirmation dialog shown over ApplyCompanySettleInActivity:
 * confirming closes the dialog and then finishes the activity, while cancelling leaves both as
 * they are.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ApplyCompanyExitListener implements CommonTwoButtonDialog.CommonDialogListener {

    final ApplyCompanySettleInActivity activity;
    final CommonTwoButtonDialog dialog;

    ApplyCompanyExitListener(ApplyCompanySettleInActivity settlein, CommonTwoButtonDialog dialog) {
        this.activity = settlein;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirmClick() {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public final void onCancelClick() {
    }
}

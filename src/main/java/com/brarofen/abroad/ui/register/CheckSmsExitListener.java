/*
 * Acts on the check-SMS screen's exit prompt. Cancel does nothing here, while confirm dismisses
 * exitDialog, hides the keyboard through the activity's static helper and then finishes the
 * activity.
 */
package com.brarofen.abroad.ui.register;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class CheckSmsExitListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AbroadCheckSmsActivity activity;

    CheckSmsExitListener(AbroadCheckSmsActivity abroadCheckSmsActivity) {
        this.activity = abroadCheckSmsActivity;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.activity.exitDialog.dismiss();
        AbroadCheckSmsActivity.hideKeyboard(this.activity);
        this.activity.finish();
    }
}

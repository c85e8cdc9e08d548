/*
 * Handles the set-password exit dialog: confirm dismisses the dialog and then finishes the
 * activity, while cancel does nothing, leaving the user on the screen.
 */
package com.zenvarix.login.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ExitDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final SetAccPasswdAct setPasswdActivity;

    @Override
    public final void onCancelClick() {
    }

    ExitDialogListener(SetAccPasswdAct setAccPasswdAct) {
        this.setPasswdActivity = setAccPasswdAct;
    }

    @Override
    public final void onConfirmClick() {
        this.setPasswdActivity.exitDialog.dismiss();
        this.setPasswdActivity.finish();
    }
}

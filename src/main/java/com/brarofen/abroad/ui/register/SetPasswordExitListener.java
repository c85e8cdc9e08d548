/*
 * Handles the set-password screen's exit prompt. Cancel does nothing here, and confirm dismisses
 * exitDialog, hides the keyboard and then finishes the activity.
 */
package com.brarofen.abroad.ui.register;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class SetPasswordExitListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AbroadSetPasswordActivity activity;

    SetPasswordExitListener(AbroadSetPasswordActivity abroadSetPasswordActivity) {
        this.activity = abroadSetPasswordActivity;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.activity.exitDialog.dismiss();
        this.activity.hideKeyboard();
        this.activity.finish();
    }
}

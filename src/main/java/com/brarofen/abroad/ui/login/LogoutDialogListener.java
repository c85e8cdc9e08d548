/*
 * Closes the logout-reason dialog it was built with on confirm; the cancel callback is left empty,
 * since that dialog shows only an OK button.
 */
package com.brarofen.abroad.ui.login;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class LogoutDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;

    LogoutDialogListener(CommonTwoButtonDialog commonTwoButtonDialog) {
        this.dialog = commonTwoButtonDialog;
    }

    @Override
    public void onConfirmClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onCancelClick() {
    }
}

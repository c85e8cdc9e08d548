/*
 * Closes the error dialog it was built with when confirm is clicked; cancel does nothing, which
 * suits the OK-only dialog that uses it.
 */
package com.brarofen.abroad.ui.login;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ErrorDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;

    ErrorDialogListener(CommonTwoButtonDialog commonTwoButtonDialog) {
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

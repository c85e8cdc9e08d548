package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

/**
 * Listener for an OK-only dialog. Cancel has no button, so only confirm does anything.
 */
final class ConfirmDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final CommonTwoButtonDialog dialog;

    ConfirmDialogListener(CommonTwoButtonDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {

        this.dialog.dismiss();
    }
}

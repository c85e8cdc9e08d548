/*
 * Listener for a CommonTwoButtonDialog that dismisses the dialog it holds on confirm and ignores
 * cancel.
 */
package com.zenvarix.app.workreport.activity.member;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DialogConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;

    DialogConfirmListener(CommonTwoButtonDialog input) {
        dialog = input;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        dialog.dismiss();
    }
}

/*
 * Dialog handler whose confirm button only dismisses the dialog. Cancel runs no code here.
 */
package com.zenvarix.course.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DismissDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.dialog.dismiss();
    }

    DismissDialogListener(CommonTwoButtonDialog commonTwoButtonDialog) {
        this.dialog = commonTwoButtonDialog;
    }
}

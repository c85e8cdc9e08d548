/*
 * Acts on the send-SMS screen's exit prompt. Cancel does nothing here, while confirm dismisses
 * exitDialog, hides the keyboard and finishes the activity.
 */
package com.brarofen.abroad.ui.register;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class SendSmsExitListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AbroadSendSmsActivity activity;

    SendSmsExitListener(AbroadSendSmsActivity abroadSendSmsActivity) {
        this.activity = abroadSendSmsActivity;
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

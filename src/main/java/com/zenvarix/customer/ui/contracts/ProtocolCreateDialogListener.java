/*
 * Handles the exit-confirmation dialog on the protocol creation screen. Confirm dismisses the
 * dialog, hides the keyboard and finishes the activity, while cancel does nothing here.
 */
package com.zenvarix.customer.ui.contracts;

import com.zenvarix.dialog.CommonTwoButtonDialog;

/**
 * 中断协议创建弹窗监听
 */
class ProtocolCreateDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final ProtocolCreateActivity protocolCreateActivity;

    ProtocolCreateDialogListener(ProtocolCreateActivity protocolCreateActivity) {
        this.protocolCreateActivity = protocolCreateActivity;
    }

    @Override
    public void onConfirmClick() {
        // The dialog is dismissed before finish so it is not left attached to the finishing
        // activity's window.
        protocolCreateActivity.exitDialog.dismiss();
        protocolCreateActivity.hideKeyboard();
        protocolCreateActivity.finish();
    }

    @Override
    public void onCancelClick() {

    }
}

/*
 * Dismisses the screen's shared help dialog when its confirm button is pressed; cancel does
 * nothing, since the dialog is shown with only an OK button.
 */
package com.zenvarix.customer.ui.selrevel;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class HelpDialogConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {

    HelpDialogConfirmListener(SubDeviceSelvoliaAct activity) {
        this.activity = activity;
    }

    final SubDeviceSelvoliaAct activity;

    @Override
    public void onConfirmClick() {
        activity.helpDialog.dismiss();

    }

    @Override
    public void onCancelClick() {

    }
}

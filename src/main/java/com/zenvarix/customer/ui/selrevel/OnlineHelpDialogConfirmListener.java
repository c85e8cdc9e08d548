/*
 * Set by showOnlineHelpDialog, it dismisses the same helpDialog instance as the other help
 * listener when OK is pressed, and ignores cancel.
 */
package com.zenvarix.customer.ui.selrevel;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class OnlineHelpDialogConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {

    OnlineHelpDialogConfirmListener(SubDeviceSelvoliaAct activity) {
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

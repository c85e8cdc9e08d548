/*
 * Listener for the invitation-code tip dialog. The dialog shows only an OK button, so only confirm
 * acts, by dismissing the view's shared tipDialog.
 */
package com.brarofen.abroad.widget;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class InvitationCodeDialogCallback implements CommonTwoButtonDialog.CommonDialogListener {

    final InvitationCodeView invitationCodeView;

    InvitationCodeDialogCallback(InvitationCodeView invitationCodeView) {
        this.invitationCodeView = invitationCodeView;
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        // tipDialog is package-private so this callback can reach it.
        invitationCodeView.tipDialog.dismiss();
    }
}

/*
 * Listener for the logout confirmation dialog. Confirming dismisses the dialog, logs the session
 * out and finishes the host activity if there still is one. Cancelling does nothing.
 */
package com.brarofen.abroad.ui;

import app.session.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;

final class LogoutDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final MineFragment fragment;

    LogoutDialogListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onConfirmClick() {
        this.fragment.logoutDialog.dismiss();
        // Logs out and opens the login screen.
        SessionManager.getInstance().logOut(this.fragment.getContext(), true);
        // getActivity returns null once the fragment is detached, so the finish call is guarded.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }

    @Override // com.zenvarix.dialog.CommonTwoButtonDialog.CommonDialogListener
    public final void onCancelClick() {
    }
}

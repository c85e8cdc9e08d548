/*
 * Listener for a one-button notice dialog: confirming dismisses the dialog it was built with, and
 * cancel does nothing.
 */
package storerecord;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DismissOnConfirm implements CommonTwoButtonDialog.CommonDialogListener {

    final CommonTwoButtonDialog dialog;

    DismissOnConfirm(CommonTwoButtonDialog d) {
        dialog = d;
    }

    @Override
    public final void onConfirmClick() {
        dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
    }
}

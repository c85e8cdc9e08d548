/*
 * Dialog listener used by BaseNetActivity's error alert: confirm closes the dialog it was built
 * with, and cancel does nothing.
 */
package app.base;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DismissOnConfirmNetListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;

    DismissOnConfirmNetListener(CommonTwoButtonDialog commonTwoButtonDialog) {
        this.dialog = commonTwoButtonDialog;
    }

    @Override
    public final void onConfirmClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onCancelClick() {
    }
}

/*
 * Listener for the OK-only error dialog in BaseNetActivity: confirm dismisses the dialog it was
 * built with, and cancel does nothing.
 */
package app.base2;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DismissOnConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        dialog.dismiss();
    }


    DismissOnConfirmListener(CommonTwoButtonDialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Dialog listener used by BaseNetFragment's error alert: confirm closes the dialog it was built
 * with, and cancel does nothing.
 */
package app.base;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DismissOnConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;

    DismissOnConfirmListener(CommonTwoButtonDialog commonTwoButtonDialog) {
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

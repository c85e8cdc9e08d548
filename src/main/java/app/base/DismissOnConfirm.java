/*
 * Dialog listener that dismisses its dialog on confirm and ignores cancel; BaseActivity uses it
 * for the OK-only API error alert.
 */
package app.base;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DismissOnConfirm implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;

    DismissOnConfirm(CommonTwoButtonDialog commontwobuttondialog) {
        dialog = commontwobuttondialog;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        dialog.dismiss();
    }
}

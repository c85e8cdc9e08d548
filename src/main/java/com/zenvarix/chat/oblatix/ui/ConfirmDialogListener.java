/*
 * Handles the buttons of SmsCheckFragment's OK-only error dialog; confirming closes the dialog and
 * starts code entry again.
 */
package com.zenvarix.chat.oblatix.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class ConfirmDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    /**
     * Left empty because showErrorDialog makes the dialog show only an OK button.
     */
    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        fragment.confirmDialog.dismiss();
        fragment.resetDigits();
        fragment.showKeyboard();
        // Clearing the text fires SmsTextWatcher, which resets the digits again; with empty text
        // it sends no check.
        fragment.smsEdit.setText("");
    }

    ConfirmDialogListener(final SmsCheckFragment fragment) {
        this.fragment = fragment;
    }

    final SmsCheckFragment fragment;

}

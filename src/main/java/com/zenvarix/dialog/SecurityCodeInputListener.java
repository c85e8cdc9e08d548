/*
 * Reacts to the security code input on the check dialog. A mismatch turns the hint red with an
 * error message, and removing a digit restores the grey prompt. A completed code closes the dialog
 * and hides the keyboard, except in the alternate edition. The code is then passed to the dialog's
 * listener through its `onFailed` method.
 */
package com.zenvarix.dialog;

import com.zenvarix.dialog.widget.NumberInputView;

import app.config.AppConfigUtils;

final class SecurityCodeInputListener implements NumberInputView.InputListener {
    final SydeTroSecurityCheckDialog dialog;

    @Override
    public final void onMismatch() {
        this.dialog.hintText.setTextColor(this.dialog.getResources().getColor(Colors.red));
        this.dialog.hintText.setText(Strings.str_security_code_error);
    }

    @Override
    public final void onCodeComplete(String code) {
        // In the alternate edition the dialog and keyboard stay up after entry, and closing them
        // is left to the listener.
        if (!AppConfigUtils.isAlternateEdition()) {
            this.dialog.dismiss();
            this.dialog.hideKeyboard();
        }
        // The listener is optional. When it is missing, a completed code is simply dropped after
        // the dialog closes.
        if (this.dialog.listener != null) {
            this.dialog.listener.onFailed(code);
        }
    }

    @Override
    public final void onCodeRemoved() {
        // Puts back the grey "enter the code in the image" prompt that `onMismatch` replaced.
        this.dialog.hintText.setTextColor(this.dialog.getResources().getColor(Colors.C_999999));
        this.dialog.hintText.setText(Strings.str_input_code_in_img);
    }

    SecurityCodeInputListener(SydeTroSecurityCheckDialog dialog) {
        this.dialog = dialog;
    }
}

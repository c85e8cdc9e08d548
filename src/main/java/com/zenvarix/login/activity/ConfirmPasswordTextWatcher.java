/*
 * Keeps the confirm-password field free of Chinese characters and surrounding whitespace on every
 * edit. It enables the done view only once this field and the password field each hold at least 8
 * characters.
 */
package com.zenvarix.login.activity;

import app.click.SimpleTextWatcher;

final class ConfirmPasswordTextWatcher extends SimpleTextWatcher {
    final SetAccPasswdAct setPasswdActivity;

    ConfirmPasswordTextWatcher(SetAccPasswdAct setAccPasswdAct) {
        this.setPasswdActivity = setAccPasswdAct;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = this.setPasswdActivity.confirmInput.getText().toString();
        String current = text.toString();
        String filterChineseChars = SetAccPasswdAct.filterChineseChars(this.setPasswdActivity, current);
        // Rewriting the field fires this watcher again, but the second pass sees already-filtered
        // text and stops there; the cursor is moved to the end so typing continues after the last
        // character.
        if (!text.equals(filterChineseChars)) {
            this.setPasswdActivity.confirmInput.setText(filterChineseChars);
            this.setPasswdActivity.confirmInput.setSelection(filterChineseChars.length());
        }
        // When this field is long enough but the password field is not, the done view is left as
        // it is; the other watcher has already disabled it in that case.
        if (filterChineseChars.length() >= 8) {
            if (this.setPasswdActivity.passwordInput.getText().toString().length() >= 8) {
                this.setPasswdActivity.doneView.setEnabled(true);
            }
        } else {
            this.setPasswdActivity.doneView.setEnabled(false);
        }
    }
}

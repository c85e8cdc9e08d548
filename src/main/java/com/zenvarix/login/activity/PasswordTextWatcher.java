/*
 * Keeps the first password field free of Chinese characters and surrounding whitespace on every
 * edit. It enables the done view only when both this field and the confirm field hold at least 8
 * characters.
 */
package com.zenvarix.login.activity;

import app.click.SimpleTextWatcher;

final class PasswordTextWatcher extends SimpleTextWatcher {
    final SetAccPasswdAct setPasswdActivity;

    PasswordTextWatcher(SetAccPasswdAct setAccPasswdAct) {
        this.setPasswdActivity = setAccPasswdAct;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = this.setPasswdActivity.passwordInput.getText().toString();
        String current = text.toString();
        String filterChineseChars = SetAccPasswdAct.filterChineseChars(this.setPasswdActivity, current);
        // Setting the filtered text triggers this watcher again; that pass finds nothing to
        // remove, so it does not loop, and the selection is placed at the end.
        if (!text.equals(filterChineseChars)) {
            this.setPasswdActivity.passwordInput.setText(filterChineseChars);
            this.setPasswdActivity.passwordInput.setSelection(filterChineseChars.length());
        }
        // A short value here always disables done, e.g. 7 characters disables it even if the
        // confirm field holds 12.
        if (filterChineseChars.length() >= 8) {
            if (this.setPasswdActivity.confirmInput.getText().toString().length() >= 8) {
                this.setPasswdActivity.doneView.setEnabled(true);
            }
        } else {
            this.setPasswdActivity.doneView.setEnabled(false);
        }
    }
}

/*
 * Reacts to edits of TelVerifyView's phone field. It sets the send button and reports to the
 * listener an enabled flag that needs both a full phone number and a code.
 */
package com.zenvarix.wedgit;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class TelPhoneTextWatcher extends SimpleTextWatcher {
    final TelVerifyView telVerifyView;

    TelPhoneTextWatcher(TelVerifyView view) {
        this.telVerifyView = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // a full phone number has 11 digits; sending waits until the countdown is over
        if (s.length() == 11) {
            if (this.telVerifyView.countdownTimer.isFinished()) {
                this.telVerifyView.sendSmsButton.setEnabled(true);
            } else {
                this.telVerifyView.sendSmsButton.setEnabled(false);
            }
            if (this.telVerifyView.listener == null) {
                return;
            }
            // True only when TextMathHelper.trimmedLength of the code field is 3 or more, so a
            // two-character code keeps the flag false.
            if (androidx.camera.core.impl.utils.TextMathHelper.trimmedLength(this.telVerifyView.smsEditText) >= 3) {
                this.telVerifyView.listener.onSendEnabledChanged(true);
                return;
            } else {
                this.telVerifyView.listener.onSendEnabledChanged(false);
                return;
            }
        }
        // Any other raw length, shorter or longer than 11, disables the button and reports false.
        this.telVerifyView.sendSmsButton.setEnabled(false);
        if (this.telVerifyView.listener != null) {
            this.telVerifyView.listener.onSendEnabledChanged(false);
        }
    }
}

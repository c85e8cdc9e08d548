/*
 * Recomputes the enabled flag when the code field changes. It reports true only when the code has
 * at least 3 raw characters and the trimmed phone has exactly 11. It never touches the send button
 * and does nothing without a listener.
 */
package com.zenvarix.wedgit;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class TelSmsTextWatcher extends SimpleTextWatcher {
    final TelVerifyView telVerifyView;

    TelSmsTextWatcher(TelVerifyView view) {
        this.telVerifyView = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.telVerifyView.listener != null) {
            if (s.length() >= 3) {
                if (this.telVerifyView.phoneEditText.getText().toString().trim().length() == 11) {
                    this.telVerifyView.listener.onSendEnabledChanged(true);
                    return;
                } else {
                    this.telVerifyView.listener.onSendEnabledChanged(false);
                    return;
                }
            }
            this.telVerifyView.listener.onSendEnabledChanged(false);
        }
    }
}

/*
 * Enables the code screen's Next button once at least 4 non-blank characters have been typed.
 */
package com.brarofen.abroad.ui.register;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class CheckSmsInputWatcher extends SimpleTextWatcher {
    final AbroadCheckSmsActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the activity's field after trimming, so " 123 " counts as 3 and keeps Next
        // disabled.
        if (activity.inputEdit.getText().toString().trim().length() >= 4) {
            activity.nextButton.setEnabled(true);
        } else {
            activity.nextButton.setEnabled(false);
        }
    }

    CheckSmsInputWatcher(AbroadCheckSmsActivity activity) {
        this.activity = activity;
    }
}

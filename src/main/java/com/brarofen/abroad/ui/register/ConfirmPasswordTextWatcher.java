/*
 * Strips Chinese characters from the confirm-password field on each edit, then lets the activity
 * recompute its next button.
 */
package com.brarofen.abroad.ui.register;

import android.text.Editable;

import app.util.InputUtils;
import app.click.SimpleTextWatcher;

final class ConfirmPasswordTextWatcher extends SimpleTextWatcher {
    final AbroadSetPasswordActivity activity;

    ConfirmPasswordTextWatcher(AbroadSetPasswordActivity abroadSetPasswordActivity) {
        this.activity = abroadSetPasswordActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = this.activity.confirmPwdEdit.getText().toString();
        String filtered = InputUtils.removeChinese(text);
        // Writing back only on a change stops the loop: setText fires this watcher again, and that
        // second pass finds nothing left to remove.
        if (!text.equals(filtered)) {
            this.activity.confirmPwdEdit.setText(filtered);
            this.activity.confirmPwdEdit.setSelection(filtered.length());
        }
        AbroadSetPasswordActivity.updateNextButton(this.activity);
    }
}

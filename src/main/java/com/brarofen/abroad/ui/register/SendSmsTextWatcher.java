/*
 * On each edit, removes Chinese characters from the send-SMS value field and enables the send
 * button only while that field holds non-blank text.
 */
package com.brarofen.abroad.ui.register;

import android.text.Editable;
import android.text.TextUtils;

import app.util.InputUtils;
import app.click.SimpleTextWatcher;

final class SendSmsTextWatcher extends SimpleTextWatcher {
    final AbroadSendSmsActivity activity;

    SendSmsTextWatcher(AbroadSendSmsActivity abroadSendSmsActivity) {
        this.activity = abroadSendSmsActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String filtered = InputUtils.removeChinese(editable.toString());
        if (!editable.toString().equals(filtered)) {
            this.activity.valueEdit.setText(filtered);
            this.activity.valueEdit.setSelection(filtered.length());
        }
        // The field text is trimmed first, so input such as "  " keeps the button disabled.
        this.activity.sendButton.setEnabled(!TextUtils.isEmpty(this.activity.valueEdit.getText().toString().trim()));
    }
}

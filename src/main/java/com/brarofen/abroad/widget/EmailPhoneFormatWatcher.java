package com.brarofen.abroad.widget;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

/**
 * Strips text through removeChinese and writes it back only when filtering changed it, keeping the
 * caret at the end. The email-change listener is optional and is called on every pass.
 */
final class EmailPhoneFormatWatcher extends SimpleTextWatcher {

    final EmailPhoneSwitchEditText editText;

    EmailPhoneFormatWatcher(EmailPhoneSwitchEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String newStr = InputUtils.removeChinese(editable.toString());
        if (!editable.toString().equals(newStr)) {
            editText.emailEditText.setText(newStr);
            editText.emailEditText.setSelection(newStr.length());
        }

        if (editText.afterTextChangedListener != null) {
            editText.afterTextChangedListener.onEmailTextChanged();
        }
    }
}

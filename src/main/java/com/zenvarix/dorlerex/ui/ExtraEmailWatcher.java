/*
 * Sanitizes extra email rows restored by setContactEmails by removing Chinese characters after
 * each edit and putting the cursor at the end when text changed.
 */
package com.zenvarix.dorlerex.ui;

import android.text.Editable;

import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

/**
 * description: TextWatcher for an additional contact email input.
 */
final class ExtraEmailWatcher extends SimpleTextWatcher {
    final AbroadInputDeleteEt contactEmailInput;

    ExtraEmailWatcher(AbroadInputDeleteEt contactEmailInput) {
        this.contactEmailInput = contactEmailInput;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String filtered = InputUtils.removeChinese(editable.toString());
        // Comparing first stops endless re-entry, since setText fires this watcher again with the
        // already filtered text.
        if (!editable.toString().equals(filtered)) {
            this.contactEmailInput.setText(filtered);
            this.contactEmailInput.setSelection(filtered.length());
        }
    }
}

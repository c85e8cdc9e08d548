/*
 * Strips Chinese characters from an added contact email row as the user types, writing the
 * filtered text back and moving the cursor to its end only when something was removed.
 */
package com.zenvarix.dorlerex.ui;

import android.text.Editable;

import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

/**
 * description: TextWatcher for an added email input, replacing its text with the filtered text.
 */
final class ContactEmailWatcher extends SimpleTextWatcher {
    final AbroadInputDeleteEt emailInput;

    ContactEmailWatcher(AbroadInputDeleteEt emailInput) {
        this.emailInput = emailInput;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String filtered = InputUtils.removeChinese(editable.toString());
        // Writing back only on a difference ends the loop, because setText triggers this method
        // again and that second pass finds nothing to remove.
        if (!editable.toString().equals(filtered)) {
            this.emailInput.setText(filtered);
            this.emailInput.setSelection(filtered.length());
        }
    }
}

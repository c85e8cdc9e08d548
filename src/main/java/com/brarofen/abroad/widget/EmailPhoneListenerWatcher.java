/*
 * Text watcher tied to one EmailPhoneSwitchEditText. It reads that view's listener field on every
 * change, so a listener set or cleared later takes effect on the next edit.
 */
package com.brarofen.abroad.widget;

import android.text.Editable;

import app.click.SimpleTextWatcher;

/**
 * Only forwards phone text changes to the optional listener, without filtering.
 */
final class EmailPhoneListenerWatcher extends SimpleTextWatcher {
    final EmailPhoneSwitchEditText editText;

    EmailPhoneListenerWatcher(EmailPhoneSwitchEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Without a listener, edits pass silently.
        if (editText.afterTextChangedListener != null) {
            editText.afterTextChangedListener.onPhoneTextChanged();
        }
    }
}

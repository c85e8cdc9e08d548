/*
 * After each edit, notifies the SignalInputLay's value-change listener with false, then restores
 * the normal background once the text is long enough.
 */
package com.zenvarix.app.workreport.layout;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class SignalTextWatcher extends SimpleTextWatcher {
    final SignalInputLay lay;

    @Override
    public final void afterTextChanged(Editable editable) {
        lay.inputView.getText().toString();
        lay.valueChangeListener.onValueChanged(false);
        int length = editable.toString().length();
        // length > 0 keeps empty text from clearing the background even when minLength is 0 or
        // less; shorter text leaves the background as it was.
        if (length > 0 && length >= lay.minLength) {
            lay.setNormalBackground();
        }
    }

    SignalTextWatcher(SignalInputLay lay) {
        this.lay = lay;
    }
}

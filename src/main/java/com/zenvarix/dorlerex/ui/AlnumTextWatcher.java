/*
 * Limits the postal code field to ASCII letters and digits by rewriting the input after each edit.
 */
package com.zenvarix.dorlerex.ui;

import android.text.Editable;

import java.util.regex.Pattern;

import app.click.SimpleTextWatcher;

final class AlnumTextWatcher extends SimpleTextWatcher {
    final StoreInfoBaseActivity activity;

    AlnumTextWatcher(StoreInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        // Every character outside a-z, A-Z and 0-9 is removed, so "AB 12-3" becomes "AB123".
        String stringFilter = Pattern.compile("[^a-zA-Z0-9]").matcher(str).replaceAll("").trim(); // 正则验证
        // The field is rewritten only when something was removed, and the cursor is then placed
        // after the last kept character.
        if (!editable.toString().equals(stringFilter)) {
            activity.postalCodeInput.setInput(stringFilter);
            activity.postalCodeInput.setSelection(stringFilter.length());
        }
    }
}

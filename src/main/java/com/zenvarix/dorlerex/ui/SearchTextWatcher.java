/*
 * Strips Chinese characters from the contact email field of the store info screen after each edit,
 * using InputUtils.removeChinese.
 */
package com.zenvarix.dorlerex.ui;

import android.text.Editable;

import app.util.InputUtils;
import app.click.SimpleTextWatcher;

final class SearchTextWatcher extends SimpleTextWatcher {
    final StoreInfoBaseActivity activity;

    SearchTextWatcher(StoreInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String stringFilter = InputUtils.removeChinese(str);
        // The field is rewritten only when something was removed, and the cursor then goes to the
        // end of the cleaned text.
        if (!editable.toString().equals(stringFilter)) {
            activity.contactEmailInput.setInput(stringFilter);
            activity.contactEmailInput.setSelection(stringFilter.length());
        }
    }
}

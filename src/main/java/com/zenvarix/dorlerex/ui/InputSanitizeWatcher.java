/*
 * Rewrites contactEmailInput on AbroadCreateCompanyBaseActivity after each change, stripping
 * whatever InputUtils.removeChinese removes and keeping the rest of the text.
 */
package com.zenvarix.dorlerex.ui;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

final class InputSanitizeWatcher extends SimpleTextWatcher {

    final AbroadCreateCompanyBaseActivity activity;

    InputSanitizeWatcher(AbroadCreateCompanyBaseActivity abroadCreateCompanyBaseActivity) {
        this.activity = abroadCreateCompanyBaseActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String removeChinese = InputUtils.removeChinese(editable.toString());
        // Comparing first means the text is set only when something was removed, so a rewrite that
        // notifies this watcher again ends there. The cursor then goes to the end of the new text.
        if (!editable.toString().equals(removeChinese)) {
            this.activity.contactEmailInput.setInput(removeChinese);
            this.activity.contactEmailInput.setSelection(removeChinese.length());
        }
    }
}

/*
 * Watches an extra email field and strips Chinese characters from its text after each change,
 * writing the cleaned text back with the cursor at the end.
 */
package com.brarofen.abroad.ui.settled;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;

final class SanitizedTextWatcher extends SimpleTextWatcher {
    final AbroadInputDeleteEt deleteEt;

    SanitizedTextWatcher(AbroadInputDeleteEt deleteEt) {
        this.deleteEt = deleteEt;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String string = InputUtils.removeChinese(editable.toString());
        // Writing back only when something was removed ends the cycle: the text set here has
        // nothing left to strip, so a repeat call changes nothing.
        if (!editable.toString().equals(string)) {
            deleteEt.setText(string);
            deleteEt.setSelection(string.length());
        }
    }
}

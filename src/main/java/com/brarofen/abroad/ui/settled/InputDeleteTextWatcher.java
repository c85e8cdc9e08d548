/*
 * Strips the text of one AbroadInputDeleteEt with InputUtils.removeChinese after each edit, then
 * writes the result back with the cursor at its end.
 */
package com.brarofen.abroad.ui.settled;

import android.text.Editable;

import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;

import app.util.InputUtils;
import app.click.SimpleTextWatcher;

final class InputDeleteTextWatcher extends SimpleTextWatcher {

    final AbroadInputDeleteEt editText;

    InputDeleteTextWatcher(AbroadInputDeleteEt editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String tailorText = InputUtils.removeChinese(s.toString());
        // Writing back only when filtering changed the text keeps a watcher re-entered by setText
        // from looping.
        if (!s.toString().equals(tailorText)) {
            editText.setText(tailorText);
            editText.setSelection(tailorText.length());
        }
    }
}

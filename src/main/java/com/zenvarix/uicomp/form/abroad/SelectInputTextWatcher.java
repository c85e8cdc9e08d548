/*
 * Watches a select input's text and switches the input back to its normal state once any text is
 * entered while it is not normal.
 */
package com.zenvarix.uicomp.form.abroad;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class SelectInputTextWatcher extends SimpleTextWatcher {
    final SelectInputComponentView selectInput;

    SelectInputTextWatcher(SelectInputComponentView selectInput) {
        this.selectInput = selectInput;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() > 0 && !selectInput.isNormal) {
            selectInput.showNormal();
        }
    }
}

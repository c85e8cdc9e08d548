/*
 * After every text edit, resets the container's background to bg_white_round_6 and then passes the
 * edited text to the view's listener, if one is set.
 */
package com.zenvarix.uicomp.widget;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.resource5.DrawableRes;

final class SingleInputTextWatcher extends SimpleTextWatcher {

    final SingleInputView inputView;

    SingleInputTextWatcher(SingleInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        inputView.container.setBackgroundResource(DrawableRes.bg_white_round_6);
        if (inputView.listener != null) {
            inputView.listener.afterTextChanged(s);
        }
    }
}

/*
 * When the input of a SignalInputLay loses focus, notifies the layout's value-change listener with
 * true; gaining focus does nothing.
 */
package com.zenvarix.app.workreport.layout;

import android.view.View;

final class SignalFocusListener implements View.OnFocusChangeListener {
    final SignalInputLay lay;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            lay.inputView.getText().toString();
            lay.valueChangeListener.onValueChanged(true);
        }
    }

    SignalFocusListener(SignalInputLay lay) {
        this.lay = lay;
    }
}

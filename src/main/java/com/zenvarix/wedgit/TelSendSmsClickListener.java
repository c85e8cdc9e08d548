/*
 * On a send tap, passes the phone field's raw text to onSendSms; getInputMobile trims this text,
 * but this path does not. Without a listener the tap does nothing.
 */
package com.zenvarix.wedgit;

import android.view.View;

final class TelSendSmsClickListener implements View.OnClickListener {
    final TelVerifyView telVerifyView;

    TelSendSmsClickListener(TelVerifyView view) {
        this.telVerifyView = view;
    }

    @Override
    public void onClick(View v) {
        if (this.telVerifyView.listener != null) {
            this.telVerifyView.listener.onSendSms(this.telVerifyView.phoneEditText.getText().toString());
        }
    }
}

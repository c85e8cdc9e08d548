/*
 * Text watcher for AddCustomerSMSAct that enables sendSmsButton only while the watched text is
 * exactly 11 characters long.
 */
package com.zenvarix.customer.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneNumberWatcher implements TextWatcher {
    final AddCustomerSMSAct activity;

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is tested, not the characters: 10 or 12 characters disable the button,
        // and any 11 characters enable it.
        if (s.length() == 11) {
            activity.sendSmsButton.setEnabled(true);
        } else {
            activity.sendSmsButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    PhoneNumberWatcher(AddCustomerSMSAct activity) {
        this.activity = activity;
    }
}

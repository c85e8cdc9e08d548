/*
 * Text watcher for AddCustomerSMSAct that enables nextView only while the watched field holds at
 * least three characters.
 */
package com.zenvarix.customer.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class NameLengthWatcher implements TextWatcher {
    final AddCustomerSMSAct activity;

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so deleting back down disables the button again: "ab"
        // disables it and "abc" enables it.
        if (s.length() >= 3) {
            activity.nextView.setEnabled(true);
        } else {
            activity.nextView.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    NameLengthWatcher(AddCustomerSMSAct activity) {
        this.activity = activity;
    }
}

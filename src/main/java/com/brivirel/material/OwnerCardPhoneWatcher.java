/*
 * Mirrors the phone input into the card preview's phone label as the user types, and shows a
 * placeholder string when the field is empty.
 */
package com.brivirel.material;

import android.text.Editable;

import com.zenvarix.uicomp.widget.SingleInputView;

import app.clicklistener2.StringResources;

final class OwnerCardPhoneWatcher implements SingleInputView.OnInputChangedListener {
    final OwnerCardActivity activity;

    OwnerCardPhoneWatcher(OwnerCardActivity ownerCardActivity) {
        this.activity = ownerCardActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.tvContactPhone.setText(this.activity.phoneInput.getText());
        // The text is set first and then replaced, so an emptied field ends with the placeholder.
        if (editable.toString().length() == 0) {
            this.activity.tvContactPhone.setText(StringResources.customer_contract_phone);
        }
    }
}

/*
 * Mirrors the company input into the card preview's company label as the user types, and shows a
 * placeholder string when the field is empty.
 */
package com.brivirel.material;

import android.text.Editable;

import com.zenvarix.uicomp.widget.SingleInputView;

import app.clicklistener2.StringResources;

final class OwnerCardNameWatcher implements SingleInputView.OnInputChangedListener {
    final OwnerCardActivity activity;

    OwnerCardNameWatcher(OwnerCardActivity ownerCardActivity) {
        this.activity = ownerCardActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.tvCompanyName.setText(this.activity.companyInput.getText());
        // The text is set first and then replaced, so an emptied field ends with the placeholder.
        if (editable.toString().length() == 0) {
            this.activity.tvCompanyName.setText(StringResources.customer_contract_or_company);
        }
    }
}

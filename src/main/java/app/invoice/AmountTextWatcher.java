/*
 * Text watcher for AddRegularInvoiceFragment. After each change it sets the fragment's edited
 * flag, then hands the fragment's tax field (taxEdit) and the new text to
 * InputUtils.stripLastInvalidChar.
 */
package app.invoice;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.InputUtils;

final class AmountTextWatcher implements TextWatcher {
    final AddRegularInvoiceFragment owner;

    @Override
    public final void afterTextChanged(Editable s) {
        owner.edited = true;
        InputUtils.stripLastInvalidChar(owner.taxEdit, s);
    }

    AmountTextWatcher(AddRegularInvoiceFragment owner_) {
        owner = owner_;
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}

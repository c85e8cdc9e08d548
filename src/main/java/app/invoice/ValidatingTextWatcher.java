/*
 * Watches the title field (headEdit) of AddRegularInvoiceFragment. Each change marks the fragment
 * edited, resets headLayout's background to draw_lay_common, and hands headEdit with the new text
 * to InputUtils.stripLastInvalidChar.
 */
package app.invoice;

import android.text.Editable;
import android.text.TextWatcher;

import app.res5.DrawableIds;
import app.util.InputUtils;

final class ValidatingTextWatcher implements TextWatcher {
    final AddRegularInvoiceFragment owner;

    @Override
    public final void afterTextChanged(Editable s) {
        owner.edited = true;
        owner.headLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        InputUtils.stripLastInvalidChar(owner.headEdit, s);
    }

    ValidatingTextWatcher(AddRegularInvoiceFragment owner_) {
        owner = owner_;
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}

package app.invoice;

import android.text.Editable;
import android.text.TextWatcher;

import app.res5.DrawableIds;
import app.util.InputUtils;

/**
 * This implements TextWatcher directly, so the before and during callbacks are kept empty.
 */
final class FirstFieldWatcher implements TextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Each edit of the invoice head marks the form as edited, puts draw_lay_common back on its row and
     * passes the text to stripLastInvalidChar.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.invoiceHeadLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        InputUtils.stripLastInvalidChar(owner.invoiceHeadEdit, editable);
    }

    FirstFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}

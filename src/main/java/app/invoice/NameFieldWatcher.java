package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;
import app.util.InputUtils;

final class NameFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Every edit marks the form as edited, puts draw_lay_common back on the register address row and
     * passes the text to stripLastInvalidChar.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.registerAddressLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        InputUtils.stripLastInvalidChar(owner.registerAddressEdit, editable);
    }

    NameFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

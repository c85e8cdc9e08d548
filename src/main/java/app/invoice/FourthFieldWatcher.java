package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;
import app.util.InputUtils;

final class FourthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Opening bank edits mark the form as edited, reset openBankLayout to draw_lay_common, then pass the
     * text to stripLastInvalidChar.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.openBankLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        InputUtils.stripLastInvalidChar(owner.openBankEdit, editable);
    }

    FourthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

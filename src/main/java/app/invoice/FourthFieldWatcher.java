package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;
import app.util.InputUtils;

final class FourthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Opening bank edits call markEdited, reset openBankLayout to draw_lay_common, then pass the
     * text to stripLastInvalidChar.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        AddSpecialInvoiceFragment.markEdited(owner);
        owner.openBankLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        InputUtils.stripLastInvalidChar(owner.openBankEdit, editable);
    }

    FourthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

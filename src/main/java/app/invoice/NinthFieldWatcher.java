package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;
import app.util.InputUtils;

final class NinthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Consignee address edits call markEdited, reset consigneeAddressLayout to draw_lay_common,
     * then pass the text to stripLastInvalidChar.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        AddSpecialInvoiceFragment.markEdited(owner);
        owner.consigneeAddressLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        InputUtils.stripLastInvalidChar(owner.consigneeAddressEdit, editable);
    }

    NinthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

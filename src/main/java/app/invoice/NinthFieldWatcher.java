package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;
import app.util.InputUtils;

final class NinthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Consignee address edits mark the form as edited, reset consigneeAddressLayout to draw_lay_common,
     * then pass the text to stripLastInvalidChar.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.consigneeAddressLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        InputUtils.stripLastInvalidChar(owner.consigneeAddressEdit, editable);
    }

    NinthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

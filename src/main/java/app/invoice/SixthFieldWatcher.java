package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;
import app.util.InputUtils;

final class SixthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Consignee edits mark the form as edited, reset consigneeLayout to draw_lay_common, then pass the
     * text to stripLastInvalidChar.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.consigneeLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        InputUtils.stripLastInvalidChar(owner.consigneeEdit, editable);
    }

    SixthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

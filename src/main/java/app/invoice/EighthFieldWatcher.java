package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;

final class EighthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Consignee phone edits mark the form as edited and reset consigneePhoneLayout to draw_lay_common. No
     * characters are stripped.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.consigneePhoneLayout.setBackgroundResource(DrawableIds.draw_lay_common);
    }

    EighthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

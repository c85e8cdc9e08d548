package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;

final class EighthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Consignee phone edits call markEdited and reset consigneePhoneLayout to draw_lay_common. No
     * characters are stripped.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        AddSpecialInvoiceFragment.markEdited(owner);
        owner.consigneePhoneLayout.setBackgroundResource(DrawableIds.draw_lay_common);
    }

    EighthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

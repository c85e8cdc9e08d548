package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;

final class SeventhFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Edits mark the form as edited and put draw_lay_common back on companyPhoneLayout. No characters are
     * stripped.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.companyPhoneLayout.setBackgroundResource(DrawableIds.draw_lay_common);
    }

    SeventhFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

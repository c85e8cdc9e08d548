package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;

final class FifthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Account edits mark the form as edited and put draw_lay_common back on openAccountLayout. No
     * characters are stripped.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.openAccountLayout.setBackgroundResource(DrawableIds.draw_lay_common);
    }

    FifthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;

final class FifthFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Account edits call markEdited and put draw_lay_common back on openAccountLayout. No
     * characters are stripped.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        AddSpecialInvoiceFragment.markEdited(owner);
        owner.openAccountLayout.setBackgroundResource(DrawableIds.draw_lay_common);
    }

    FifthFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

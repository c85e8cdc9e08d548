package app.invoice;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.res5.DrawableIds;

final class SecondFieldWatcher extends SimpleTextWatcher {
    final AddSpecialInvoiceFragment owner;

    /**
     * Tax id edits mark the form as edited and put draw_lay_common back on taxIdLayout. No characters are
     * stripped.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        owner.editing = true;
        owner.taxIdLayout.setBackgroundResource(DrawableIds.draw_lay_common);
    }

    SecondFieldWatcher(AddSpecialInvoiceFragment addSpecialInvoiceFragment) {
        this.owner = addSpecialInvoiceFragment;
    }
}

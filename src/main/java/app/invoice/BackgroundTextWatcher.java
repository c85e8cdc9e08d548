/*
 * Text watcher for AddRegularInvoiceFragment. After each change it sets the fragment's edited flag
 * and resets telLayout's background to draw_lay_common, whatever background that layout showed
 * before.
 */
package app.invoice;

import android.text.Editable;
import android.text.TextWatcher;

import app.res5.DrawableIds;

final class BackgroundTextWatcher implements TextWatcher {
    final AddRegularInvoiceFragment owner;

    @Override
    public final void afterTextChanged(Editable s) {
        owner.edited = true;
        owner.telLayout.setBackgroundResource(DrawableIds.draw_lay_common);
    }

    BackgroundTextWatcher(AddRegularInvoiceFragment owner_) {
        owner = owner_;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}

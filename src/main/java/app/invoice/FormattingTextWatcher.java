/*
 * Watches the email field of AddRegularInvoiceFragment. Each change resets emailLayout's
 * background, marks the fragment edited, and removes Chinese characters through
 * InputUtils.removeChinese.
 */
package app.invoice;

import android.text.Editable;
import android.text.TextWatcher;

import app.res5.DrawableIds;
import app.util.InputUtils;

final class FormattingTextWatcher implements TextWatcher {
    final AddRegularInvoiceFragment owner;

    @Override
    public final void afterTextChanged(Editable editable) {
        owner.emailLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        owner.edited = true;
        String str = InputUtils.removeChinese(editable.toString());
        // setText fires this watcher again. The equality check turns that second pass into a
        // no-op; without it the watcher would loop. The cursor is then moved to the end of the
        // cleaned text.
        if (!editable.toString().equals(str)) {
            owner.emailEdit.setText(str);
            owner.emailEdit.setSelection(str.length());
        }
    }

    FormattingTextWatcher(AddRegularInvoiceFragment owner_) {
        owner = owner_;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}

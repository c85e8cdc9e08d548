/*
 * Keeps the serial number dialog's input background and search button in step with whether the
 * input holds any text.
 */
package app.dialog;

import app.resource.DrawableIds;

import app.click.SimpleTextWatcher;

final class SerialInputWatcher extends SimpleTextWatcher {
    final SerialNumberDialog parent;

    SerialInputWatcher(SerialNumberDialog parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after) {
        // Any character counts, spaces included: a single space switches to the not-empty
        // background and enables search.
        if (s.length() > 0) {
            parent.serialInput.setBackgroundResource(DrawableIds.bg_integral_input_not_empty);
        } else {
            parent.serialInput.setBackgroundResource(DrawableIds.bg_integral_input_empty);
        }
        parent.searchButton.setEnabled(s.length() >= 1);
    }
}

/*
 * Enables the owner's confirm button while its input holds at least one character and disables it
 * when the input is empty; the text is not trimmed, so a single space enables it.
 */
package storerecord;

import app.click.SimpleTextWatcher;

final class ButtonEnableWatcher extends SimpleTextWatcher {

    final ManualInputDialog owner;

    ButtonEnableWatcher(ManualInputDialog _owner) {
        owner = _owner;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() >= 1) {
            owner.confirmButton.setEnabled(true);
        } else {
            owner.confirmButton.setEnabled(false);
        }
    }
}

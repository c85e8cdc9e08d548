/*
 * Enables the invitation dialog's submit view, in brand1 color, only while the trimmed input is
 * non-empty; otherwise it disables the view and uses brand1_50.
 */
package app.dialog;

import android.text.Editable;

import androidx.core.content.ContextCompat;

import app.resource.ColorRes;

import app.click.SimpleTextWatcher;

final class SubmitButtonWatcher extends SimpleTextWatcher {
    final InvitationCodeDialog parent;

    SubmitButtonWatcher(InvitationCodeDialog parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Trimming means input made only of spaces, such as "   ", still counts as empty.
        if (s.toString().trim().length() > 0) {
            parent.submitView.setTextColor(ContextCompat.getColor(this.parent.getContext(), ColorRes.brand1));
            parent.submitView.setEnabled(true);
        } else {
            parent.submitView.setTextColor(ContextCompat.getColor(this.parent.getContext(), ColorRes.brand1_50));
            parent.submitView.setEnabled(false);
        }
    }
}

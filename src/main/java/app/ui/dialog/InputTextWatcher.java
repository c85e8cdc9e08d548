/*
 * After each edit, enables the dialog's commit view only when the trimmed text is non-empty (three
 * spaces leave it disabled) and clears any error state.
 */
package app.ui.dialog;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class InputTextWatcher extends SimpleTextWatcher {
    final AdministratorDialog owner;

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.commitView.setEnabled(editable.toString().trim().length() > 0);
        AdministratorDialog.showNormalState(this.owner);
    }

    InputTextWatcher(AdministratorDialog administratorDialog) {
        super();
        this.owner = administratorDialog;
    }
}

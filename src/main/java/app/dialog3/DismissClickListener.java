/*
 * Closes the given CommandShowDialog when the clicked view, its close icon, is tapped.
 */
package app.dialog3;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final CommandShowDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    DismissClickListener(CommandShowDialog dialog) {
        this.dialog = dialog;
    }
}

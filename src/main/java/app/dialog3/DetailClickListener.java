/*
 * Dismisses the dialog, then opens the detail screen for its material.
 */
package app.dialog3;

import android.view.View;

import com.brivirel.material.MaterialDetailNewActivity;

final class DetailClickListener implements View.OnClickListener {
    final CommandShowDialog dialog;

    public void onClick(View view) {
        // Dismisses even without a material, then returns without navigating.
        dialog.dismiss();
        if (this.dialog.material == null) {
            return;
        }
        MaterialDetailNewActivity.start(this.dialog.context, this.dialog.material);
    }

    DetailClickListener(CommandShowDialog dialog) {
        this.dialog = dialog;
    }
}

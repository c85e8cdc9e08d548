/*
 * Click handler that notifies the ScanTipDialog's confirm callback, when one is set, and then
 * always closes the dialog.
 */
package app.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final ScanTipDialog dialog;

    ConfirmClickListener(ScanTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onConfirm();
        }
        this.dialog.dismiss();
    }
}

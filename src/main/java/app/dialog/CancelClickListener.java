/*
 * Click handler that closes its ScanTipDialog without calling the dialog's confirm callback.
 */
package app.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final ScanTipDialog dialog;

    CancelClickListener(ScanTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

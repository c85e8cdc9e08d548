/*
 * Closes a SelectDialog when its cancel button is clicked, first calling the dialog's
 * OnCancelClickListener if one was set.
 */
package com.zenvarix.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final SelectDialog dialog;

    @Override
    public void onClick(View view) {
        if (dialog.cancelClickListener != null) {
            dialog.cancelClickListener.onCancelClick();
        }
        dialog.dismiss();
    }

    CancelClickListener(SelectDialog selectDialog) {
        dialog = selectDialog;
    }
}

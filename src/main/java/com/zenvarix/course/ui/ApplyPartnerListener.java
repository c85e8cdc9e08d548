/*
 * Dialog listener whose confirm dismisses the dialog it was built with and opens the partner
 * application page; cancel does nothing, leaving the dialog to close itself.
 */
package com.zenvarix.course.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.router.RouterManager;

final class ApplyPartnerListener implements CommonTwoButtonDialog.CommonDialogListener {
    ApplyPartnerListener(CommonTwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onConfirmClick() {
        this.dialog.dismiss();
        RouterManager.getInstance().route("/partner/applyparter").navigation();
    }

    @Override
    public final void onCancelClick() {
    }

    final CommonTwoButtonDialog dialog;
}

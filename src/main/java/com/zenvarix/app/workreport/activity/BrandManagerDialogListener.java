/*
 * Listener for the activity's discardDialog: confirming finishes BrandManagerActivity without
 * saving anything here, and cancelling only dismisses discardDialog.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class BrandManagerDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final BrandManagerActivity activity;

    BrandManagerDialogListener(BrandManagerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        this.activity.discardDialog.dismiss();
    }

    @Override
    public final void onConfirmClick() {
        this.activity.finish();
    }
}

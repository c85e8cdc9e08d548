/*
 * Confirm listener of the brand delete dialog: confirming hands the activity and this dialog to
 * BrandManagerActivity.removeBrand, and cancelling adds no action of its own.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class BrandDeleteDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final BrandManagerActivity activity;
    final CommonTwoButtonDialog dialog;

    BrandDeleteDialogListener(BrandManagerActivity activity, CommonTwoButtonDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        BrandManagerActivity.removeBrand(this.activity, this.dialog);
    }
}

/*
 * Confirm handler for deleting one serial-number row. It dismisses the activity's delete dialog,
 * then asks SaleCaptureSnListAct to remove the row at the position stored when the listener was
 * built; cancel does nothing.
 */
package com.brarofen.abroad.ui.incentive;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class SaleCaptureSnDeleteDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final SaleCaptureSnListAct activity;
    final int position;

    SaleCaptureSnDeleteDialogListener(SaleCaptureSnListAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirmClick() {
        activity.deleteDialog.dismiss();
        SaleCaptureSnListAct.removeSnItem(activity, position);
    }

    @Override
    public void onCancelClick() {

    }
}

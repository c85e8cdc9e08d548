/*
 * Despite its name, it listens to StoreRecordAct.submitDialog. Confirm hands the records to
 * StoreRecordAct.submitInBound and closes the dialog. Cancel closes the dialog and resumes
 * decoding.
 */
package com.zenvarix.customer.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class DeleteConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final StoreRecordAct activity;

    @Override
    public void onCancelClick() {
        activity.submitDialog.dismiss();
        activity.resumeDecoding();
    }

    @Override
    public void onConfirmClick() {
        // Confirm submits through submitInBound and skips resumeDecoding. Cancel only restores the
        // screen.
        StoreRecordAct.submitInBound(activity);
        activity.submitDialog.dismiss();
    }

    DeleteConfirmListener(StoreRecordAct activity) {
        this.activity = activity;
    }
}

/*
 * Button listener for StoreRecordAct.deleteDialog. Confirm first calls
 * StoreRecordAct.removePendingRecord. Both buttons dismiss the dialog and resume decoding, in
 * slightly different order.
 */
package com.zenvarix.customer.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class BatchActionListener implements CommonTwoButtonDialog.CommonDialogListener {
    final StoreRecordAct activity;

    @Override
    public void onCancelClick() {
        activity.deleteDialog.dismiss();
        activity.resumeDecoding();
    }

    @Override
    public void onConfirmClick() {
        StoreRecordAct.removePendingRecord(activity);
        activity.resumeDecoding();
        activity.deleteDialog.dismiss();
    }

    BatchActionListener(StoreRecordAct activity) {
        this.activity = activity;
    }
}

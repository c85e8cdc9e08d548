/*
 * Confirm submits through submitOutBound and closes the dialog; cancel closes it and calls
 * resumeDecoding, which the confirm path does not call here.
 */
package com.zenvarix.customer.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class OutStoreRecordDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    private final OutStoreRecordAct activity;

    OutStoreRecordDialogListener(OutStoreRecordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick() {
        OutStoreRecordAct.submitOutBound(activity);
        activity.confirmDialog.dismiss();
    }

    @Override
    public void onCancelClick() {
        activity.confirmDialog.dismiss();
        activity.resumeDecoding();
    }
}

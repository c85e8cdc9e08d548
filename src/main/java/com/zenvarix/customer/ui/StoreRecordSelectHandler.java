package com.zenvarix.customer.ui;

import com.zenvarix.model.StoreRecord;
import storerecord.StoreRecordEditDialog;

final class StoreRecordSelectHandler implements StoreRecordEditDialog.EditListener {
    private final StoreRecordAct activity;

    StoreRecordSelectHandler(StoreRecordAct activity) {
        this.activity = activity;
    }

    /**
     * The dialog closes itself; both buttons resume scanning, paused while it was open, and only
     * submit passes the edited record and count on to the activity.
     */
    @Override
    public void onSubmit(StoreRecord model, String count) {
        activity.resumeDecoding();
        StoreRecordAct.updateRecord(activity, model, count);
    }

    @Override
    public void onCancelClick() {
        activity.resumeDecoding();
    }
}

/*
 * Answers the prompt to restore outbound records saved as JSON under draftKey. Confirm appends the
 * parsed records and cancel deletes the saved draft; both then close the dialog and resume
 * scanning.
 */
package com.zenvarix.customer.ui;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.model.StoreRecord;

final class OutStoreRecordRestoreListener implements CommonTwoButtonDialog.CommonDialogListener {
    private final OutStoreRecordAct activity;
    private final String json;

    OutStoreRecordRestoreListener(OutStoreRecordAct activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onConfirmClick() {
        activity.records.addAll(JSON.parseArray(json, StoreRecord.class));
        // The draft is removed only when records is non-empty after adding, so an empty result
        // keeps it stored.
        if (activity.records.size() > 0) {
            activity.editorButton.setEnabled(true);
            activity.refreshTotal();
            activity.recordAdapter.notifyDataSetChanged();
            SpUtil.remove(activity.draftKey);
        }
        activity.restoreDialog.dismiss();
        activity.resumeDecoding();
    }

    @Override
    public void onCancelClick() {
        SpUtil.remove(activity.draftKey);
        activity.restoreDialog.dismiss();
        activity.resumeDecoding();
    }
}

/*
 * Answers the prompt in StoreRecordAct to restore a saved draft. Either button deletes the stored
 * draft under draftKey through SpUtil, dismisses restoreDialog and resumes decoding, so the prompt
 * is not offered twice for the same draft.
 */
package com.zenvarix.customer.ui;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.model.StoreRecord;

final class DraftRestoreListener implements CommonTwoButtonDialog.CommonDialogListener {
    final String draftJson;
    final StoreRecordAct activity;

    @Override
    public void onCancelClick() {
        SpUtil.remove(activity.draftKey);
        activity.restoreDialog.dismiss();
        activity.resumeDecoding();
    }

    @Override
    public void onConfirmClick() {
        // Parsed records are appended after any already in the list, and the total and adapter are
        // refreshed before the draft is deleted.
        activity.records.addAll(JSON.parseArray(draftJson, StoreRecord.class));
        activity.refreshTotal();
        activity.adapter.notifyDataSetChanged();
        SpUtil.remove(activity.draftKey);
        activity.restoreDialog.dismiss();
        activity.resumeDecoding();
    }

    DraftRestoreListener(StoreRecordAct activity, String draftJson) {
        this.activity = activity;
        this.draftJson = draftJson;
    }
}

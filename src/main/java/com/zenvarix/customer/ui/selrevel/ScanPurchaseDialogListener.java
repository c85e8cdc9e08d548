/*
 * Handles ScanPurchaseAct's restore-draft dialog. Confirm parses the saved draftContent JSON into
 * StoreRecord entries, appends them to records and refreshes the count and list. Cancel discards
 * the stored draft unread. Both buttons then dismiss restoreDialog and resume decoding.
 */
package com.zenvarix.customer.ui.selrevel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.model.StoreRecord;

import java.util.ArrayList;

final class ScanPurchaseDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final ScanPurchaseAct activity;

    @Override
    public final void onConfirmClick() {
        if(!TextUtils.isEmpty(this.activity.draftContent)) {
            ArrayList<StoreRecord> list = (ArrayList)JSON.parseArray(this.activity.draftContent, StoreRecord.class);
            // A null parse result or an empty array adds nothing to records.
            if(list != null && list.size() > 0) {
                this.activity.records.addAll(list);
            }
        }

        // This test covers all of records, including entries present before the draft, so an empty
        // draft on an empty list leaves the stored draft under draftKey in place.
        if(this.activity.records.size() > 0) {
            this.activity.updateTotalCount();
            this.activity.recordAdapter.notifyDataSetChanged();
            SpUtil.remove(this.activity.draftKey);
            ScanPurchaseAct.clearDraft(this.activity);
        }

        this.activity.restoreDialog.dismiss();
        this.activity.resumeDecoding();
    }

    @Override
    public final void onCancelClick() {
        // Cancel removes the stored entry and clears the in-memory draft before the dialog closes,
        // so the same draft is not offered again.
        SpUtil.remove(this.activity.draftKey);
        ScanPurchaseAct.clearDraft(this.activity);
        this.activity.restoreDialog.dismiss();
        this.activity.resumeDecoding();
    }

    ScanPurchaseDialogListener(ScanPurchaseAct activity) {
        this.activity = activity;
    }

}

/*
 * Confirm handler for the dialog shown before a sell record is chosen abroad. On confirm it closes
 * the dialog and posts a TransferEvent with the item and the launching intent's extras on the
 * default EventBus. It then finishes the activity. Cancel does nothing here.
 */
package com.zenvarix.customer.ui.contracts;

import com.sydetro.customer.model.SearchSellData;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import org.greenrobot.eventbus.EventBus;

import transfer.TransferEvent;

final class SearchSellConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AbroadApprovalSearchSellAct activity;

    final CommonTwoButtonDialog dialog;

    final SearchSellData.SearchSellItem item;

    SearchSellConfirmListener(AbroadApprovalSearchSellAct activity, CommonTwoButtonDialog dialog, SearchSellData.SearchSellItem item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        dialog.dismiss();
        // The event is posted only when an intent exists. The activity finishes either way.
        if (activity.getIntent() != null) {
            EventBus.getDefault().post(new TransferEvent(item, activity.getIntent().getExtras()));
        }
        activity.finish();
    }
}

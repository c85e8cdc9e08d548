/*
 * Handles confirm on the dialog that ReportSubmitCallback shows after a failed submit, and reaches
 * ReportDetailActivity through that callback. Cancel does nothing here, so neither the reload nor
 * the event happens.
 */
package com.zenvarix.app.workreport.activity;

import com.zenvarix.dialog.CommonTwoButtonDialog;

import org.greenrobot.eventbus.EventBus;

final class ReportDetailConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CommonTwoButtonDialog dialog;
    final ReportSubmitCallback parentCallback;

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        // Dismisses the dialog, then reloads the same report and posts the same
        // e_2 event that a successful submit posts.
        this.dialog.dismiss();
        ReportDetailActivity reportDetailActivity = this.parentCallback.activity;
        // The false argument matches what a successful submit passes to loadDetail, so both paths
        // reload the report the same way.
        reportDetailActivity.loadDetail(reportDetailActivity.reportNo, false);
        EventBus.getDefault().post(new androidx.camera.core.e_2());
    }

    ReportDetailConfirmListener(ReportSubmitCallback reportSubmitCallback, CommonTwoButtonDialog commonTwoButtonDialog) {
        this.parentCallback = reportSubmitCallback;
        this.dialog = commonTwoButtonDialog;
    }
}

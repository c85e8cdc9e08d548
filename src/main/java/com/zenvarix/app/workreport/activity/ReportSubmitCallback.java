/*
 * Handles the reply to an approve or reject action on ReportDetailActivity, with approveFlag
 * choosing between them. Success records the outcome in NameRegistry, reloads the report and posts
 * an e_2 event. A failure with code 90543 shows a two-button dialog whose confirm, in
 * ReportDetailConfirmListener, does the same reload and post. Nothing happens once the activity is
 * finishing.
 */
package com.zenvarix.app.workreport.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import app.ui.NameRegistry;

final class ReportSubmitCallback implements OblatixCallBack.IRequestResponse {
    /**
     * True for approve and false for reject; it only selects the value stored in NameRegistry.
     */
    final boolean approveFlag;
    final ReportDetailActivity activity;

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject) data;
        // Any other failure code is ignored. Calling equals on the literal keeps a null code from
        // throwing.
        if (!this.activity.isFinishing() && "90543".equals(code)) {
            CommonTwoButtonDialog commonTwoButtonDialog = new CommonTwoButtonDialog(this.activity);
            commonTwoButtonDialog.setBodyText(message);
            // Passing false keeps both buttons, so the user can leave the dialog without
            // triggering the reload.
            commonTwoButtonDialog.setOkOnly(false);
            commonTwoButtonDialog.setListener(new ReportDetailConfirmListener(this, commonTwoButtonDialog));
            commonTwoButtonDialog.show();
        }
    }

    @Override
    public final void onSuccess(Object data) {
        JSONObject json = (JSONObject) data;
        if (!this.activity.isFinishing()) {
            ReportDetailActivity reportDetailActivity = this.activity;
            if (this.approveFlag) {
                // NameRegistry stores 1 for approve and 2 for reject under reportNo before the
                // detail is reloaded. An e_2 event is posted in both cases.
                NameRegistry.getInstance().putCount(this.activity.reportNo, 1);
            } else {
                NameRegistry.getInstance().putCount(this.activity.reportNo, 2);
            }
            reportDetailActivity.loadDetail(reportDetailActivity.reportNo, false);
            EventBus.getDefault().post(new androidx.camera.core.e_2());
        }
    }

    ReportSubmitCallback(ReportDetailActivity reportDetailActivity, boolean approveFlag) {
        this.activity = reportDetailActivity;
        this.approveFlag = approveFlag;
    }
}

package com.zenvarix.customer.ui.selrevel;

import android.text.TextUtils;

import app.res9.StringResources;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.model.StoreRecord;

/**
 * Handles the lookup for one scanned serial. On success the result is added to the list; for error
 * -13600 the server message is shown.
 */
final class ScanPurchaseRequestCallback implements OblatixCallBack.IRequestResponse {

    final ScanPurchaseAct activity;

    @Override
    public final void onSuccess(Object result) {
        JSONObject json = (JSONObject)result;
        // A finishing activity or an empty body is reported as an unknown network error. The
        // preview is restarted on this path only while the activity is not finishing.
        if(this.activity.isFinishing() || json == null) {
            this.activity.showToastResource(StringResources.str_net_unknown, true);
            if(!this.activity.isFinishing()) {
                this.activity.restartPreviewAfter(2000L);
            }
            return;
        }

        this.activity.storeRecord = JSON.toJavaObject(json, StoreRecord.class);
        // currentSerial is read when the response arrives, not when the request was sent. The
        // preview restarts 2000 ms after the result is added.
        ScanPurchaseAct.addScanResult(this.activity, this.activity.storeRecord, this.activity.currentSerial);
        this.activity.restartPreviewAfter(2000L);
    }

    @Override
    public final void onFail(String code, String message, Object data) {
        JSONObject json = (JSONObject)data;
        // Only error -13600 with a message is shown in a dialog; others just resume scanning.
        if(!"-13600".equals(code) || TextUtils.isEmpty(message)) {
            this.activity.restartPreviewAfter(2000L);
            return;
        }

        // While the activity is finishing, neither a dialog nor a preview restart happens.
        if(!this.activity.isFinishing()) {
            CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this.activity);
            dialog.setListener(new ConfirmDialogListener(this, dialog));
            dialog.setDismissCallback(new DialogDismissListener(this));
            dialog.setBodyText(message);
            // The dialog has a single button. Both the OK listener and the dismiss callback
            // schedule a preview restart.
            dialog.setOkOnly(true);
            dialog.setOkText(StringResources.common_dialog_know);
            dialog.show();
        }

    }

    ScanPurchaseRequestCallback(ScanPurchaseAct activity) {
        this.activity = activity;
    }

}

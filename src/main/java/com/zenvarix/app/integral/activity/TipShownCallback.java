package com.zenvarix.app.integral.activity;

import com.zalterel.dblib.sp.SpUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import app.dialog.ScanTipDialog;

final class TipShownCallback implements ScanTipDialog.ConfirmCallback {

    @Override
    public final void onConfirm() {
        // The flag key is suffixed with AppHelper.getUserId(), so a separate flag is stored for each value it
        // returns.
        SpUtil.putBoolean("sp_integral_scan_tip" + AppHelper.getUserId(), true);
    }
}

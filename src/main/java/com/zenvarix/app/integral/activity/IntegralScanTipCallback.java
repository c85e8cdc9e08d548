package com.zenvarix.app.integral.activity;

import app.common.StringUtils;
import app.dialog.ScanTipDialog;

import com.zalterel.dblib.sp.SpUtil;
import com.twitter.sdk.android.core.models.AppHelper;

final class IntegralScanTipCallback implements ScanTipDialog.ConfirmCallback {
    IntegralScanTipCallback() {
    }

    @Override
    public final void onConfirm() {
        // The flag key is the prefix joined with AppHelper.getUserId(), so a separate flag is kept for each
        // value of AppHelper.getUserId().
        SpUtil.putBoolean(StringUtils.newBuilder("sp_integral_scan_tip").append(AppHelper.getUserId()).toString(), Boolean.TRUE);
    }
}

package com.zenvarix.app.integral.activity;

import app.common.StringUtils;
import app.dialog.ScanTipDialog;

import com.zalterel.dblib.sp.SpUtil;
import com.twitter.sdk.android.core.models.n_2;

final class IntegralScanTipCallback implements ScanTipDialog.ConfirmCallback {
    IntegralScanTipCallback() {
    }

    @Override
    public final void onConfirm() {
        // The flag key is the prefix joined with n_2.u(), so a separate flag is kept for each
        // value of n_2.u().
        SpUtil.putBoolean(StringUtils.newBuilder("sp_integral_scan_tip").append(n_2.u()).toString(), Boolean.TRUE);
    }
}

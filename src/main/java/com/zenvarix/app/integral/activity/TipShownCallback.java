package com.zenvarix.app.integral.activity;

import com.zalterel.dblib.sp.SpUtil;
import com.twitter.sdk.android.core.models.n_2;

import app.dialog.ScanTipDialog;

final class TipShownCallback implements ScanTipDialog.ConfirmCallback {

    @Override
    public final void onConfirm() {
        // The flag key is suffixed with n_2.u(), so a separate flag is stored for each value it
        // returns.
        SpUtil.putBoolean("sp_integral_scan_tip" + n_2.u(), true);
    }
}

/*
 * On click, logs event 100419 and opens IntegralScanActivity's invitation-code dialog through
 * showRewardDialog.
 */
package com.zenvarix.app.integral.activity;

import android.view.View;

import com.zalterel.dblib.dclog.DCLogHelper;

final class ScanHelpClickListenerAlt implements View.OnClickListener {

    final IntegralScanActivity activity;

    @Override
    public void onClick(View v) {
        DCLogHelper.eventLog("100419");
        IntegralScanActivity.showRewardDialog(activity);
    }

    ScanHelpClickListenerAlt(IntegralScanActivity activity) {
        this.activity = activity;
    }
}

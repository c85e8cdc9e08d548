/*
 * Search callback for the serial number dialog that passes the entered codes array, with a third
 * argument of 0, to the activity's static uploadScanCodes.
 */
package com.zenvarix.app.integral.activity;

import app.dialog.SerialNumberDialog;

final class ScanCodesCallback implements SerialNumberDialog.SearchCallback {
    final NewIntegralScanActivity activity;

    ScanCodesCallback(NewIntegralScanActivity newIntegralScanActivity) {
        this.activity = newIntegralScanActivity;
    }

    @Override
    public final void onSearch(String[] codes) {
        NewIntegralScanActivity.uploadScanCodes(this.activity, codes, 0);
    }
}

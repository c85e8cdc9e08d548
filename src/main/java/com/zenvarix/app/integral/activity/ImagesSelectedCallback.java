package com.zenvarix.app.integral.activity;

import app.dialog.SerialNumberDialog;

final class ImagesSelectedCallback implements SerialNumberDialog.SearchCallback {

    final IntegralScanActivity activity;

    @Override
    public final void onSearch(String[] keywords) {
        // Manually entered codes take the same upload path as scanned ones, marked as typed.
        IntegralScanActivity.submitEnteredCodes(activity, keywords);
    }

    ImagesSelectedCallback(IntegralScanActivity activity) {
        this.activity = activity;
    }
}

/*
 * ScanResultCallback.onFail posts this to run 200 ms later. It reports the failed submission to
 * the invitation-code dialog of NewIntegralScanActivity, but only while that dialog exists and is
 * still showing.
 */
package com.zenvarix.app.integral.activity;

public final class DismissDetailDialogRunnable implements Runnable {

    public final ScanResultCallback owner;

    @Override
    public final void run() {
        ScanResultCallback callback = this.owner;
        if (callback.activity.rewardDialog != null && callback.activity.rewardDialog.isShowing()) {
            callback.activity.rewardDialog.onSubmitFailed();
        }
    }

    public DismissDetailDialogRunnable(ScanResultCallback callback) {
        owner = callback;
    }
}

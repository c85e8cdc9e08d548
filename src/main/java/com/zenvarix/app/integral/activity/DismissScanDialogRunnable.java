/*
 * PartnerResponseCallback.onFail posts this to run 200 ms later. It reports the failed code
 * submission to IntegralScanActivity's invitation-code dialog, but only if that dialog still
 * exists and is showing.
 */
package com.zenvarix.app.integral.activity;

public final class DismissScanDialogRunnable implements Runnable {

    public final PartnerResponseCallback owner;

    @Override
    public final void run() {
        PartnerResponseCallback callback = this.owner;
        if (callback.activity.rewardDialog != null && callback.activity.rewardDialog.isShowing()) {
            callback.activity.rewardDialog.onSubmitFailed();
        }
    }

    public DismissScanDialogRunnable(PartnerResponseCallback callback) {
        owner = callback;
    }
}

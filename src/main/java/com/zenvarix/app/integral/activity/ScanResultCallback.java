/*
 * Handles the reply to an invitation-code submission made for NewIntegralScanActivity. On success
 * it closes the code dialog and shows the bind-success dialog with the returned partnerName, which
 * stays empty when that key is absent. It then refreshes the scan view's invitation header and
 * posts RefreshEvent. On failure it schedules DismissDetailDialogRunnable on the scan view 200 ms
 * later.
 */
package com.zenvarix.app.integral.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import com.zenvarix.event.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

final class ScanResultCallback implements OblatixCallBack.IRequestResponse {

    final NewIntegralScanActivity activity;

    @Override
    public final void onSuccess(Object t) {
        String partnerName;
        JSONObject obj = (JSONObject)t;
        // Nothing happens once the activity is finishing or destroyed, because the dialogs need a
        // live window.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
                activity.rewardDialog.dismiss();
            }
            partnerName = "";
            if (obj != null && obj.containsKey("partnerName")) {
                partnerName = obj.getString("partnerName");
            }
            NewIntegralScanActivity.showBindSuccessDialog(activity, partnerName);
            // scanView may still be null if the base class has not created it.
            if (activity.scanView != null) {
                activity.scanView.updateInvitationHeader();
            }
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    @Override
    public final void onFail(String errCode, String errMsg, Object t) {
        JSONObject obj = (JSONObject)t;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // View.postDelayed runs the runnable on the UI thread once the 200 ms have passed.
            activity.scanView.postDelayed(new DismissDetailDialogRunnable(this), 200);
        }
    }

    ScanResultCallback(NewIntegralScanActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles the reply to the invitation-code submission made for IntegralScanActivity. On success it
 * closes the code dialog and shows the bind-success dialog with the returned partnerName, which
 * stays empty when that key is absent. It then hides both invitation headers and posts
 * RefreshEvent. On failure it schedules DismissScanDialogRunnable to run 200 ms later.
 */
package com.zenvarix.app.integral.activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.uicomp.utils.ViewHelper;

import com.zenvarix.event.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

final class PartnerResponseCallback implements OblatixCallBack.IRequestResponse {

    final IntegralScanActivity activity;

    @Override
    public final void onSuccess(Object t) {
        String partnerName;
        JSONObject obj = (JSONObject)t;
        // Skipped once the activity is closing, because the dialogs need a live window.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (activity.rewardDialog != null && activity.rewardDialog.isShowing()) {
                activity.rewardDialog.dismiss();
            }
            partnerName = "";
            if (obj != null && obj.containsKey("partnerName")) {
                partnerName = obj.getString("partnerName");
            }
            IntegralScanActivity.showBindSuccessDialog(activity, partnerName);
            ViewHelper.setGone(activity.headerInvitationView, activity.recyclerHeaderInvitationView);
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    @Override
    public final void onFail(String errCode, String errMsg, Object t) {
        JSONObject obj = (JSONObject)t;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // The 200 ms delay runs on inputButton's UI message queue before the failure is passed
            // to the dialog.
            activity.inputButton.postDelayed(new DismissScanDialogRunnable(this), 200);
        }
    }

    PartnerResponseCallback(IntegralScanActivity activity) {
        this.activity = activity;
    }
}

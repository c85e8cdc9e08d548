/*
 * Confirms refusing a settle-in invite. On confirm it closes the dialog, marks the activity's
 * invite bean with status 0, redraws the invite state and then sends the refuse request. Cancel
 * does nothing.
 */
package com.brarofen.abroad.ui.settled;

import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.brarofen.abroad.model.AbroadInvSettInBean;

final class SettleInConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {

    final AbroadApplySettleInActivity activity;

    SettleInConfirmListener(AbroadApplySettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        activity.confirmDialog.dismiss();
        // Creating a missing bean means the status write below never hits null.
        if(activity.inviteBean == null){
            activity.inviteBean = new AbroadInvSettInBean();
        }
        activity.inviteBean.inviteStatus = 0;
        activity.showInviteState();
        AbroadApplySettleInActivity.refuseInvite(activity);
    }
}

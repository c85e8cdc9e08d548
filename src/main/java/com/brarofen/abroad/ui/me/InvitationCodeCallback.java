/*
 * Receives the response to an invitation code upload for AbroadInvitationCodeAct. onSuccess does
 * nothing once the activity is destroyed or finishing. Otherwise it reads inviteeBonusPoints from
 * the response, hands the points on as the comment below describes, and finishes the activity.
 */
package com.brarofen.abroad.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.model.UploadInvitationCodeBean;
import com.brarofen.abroad.ui.AbroadMainAct;

final class InvitationCodeCallback implements OblatixCallBack.IRequestResponse {
    final AbroadInvitationCodeAct val$target;

    InvitationCodeCallback(AbroadInvitationCodeAct activity) {
        val$target = activity;
    }

    @Override
    public final void onFail(String code, String message, Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jsonObj = (JSONObject) obj;
        // Returning here keeps setResult, startActivity and finish off an activity that is already
        // going away.
        if (val$target.isDestroyed() || val$target.isFinishing()) {
            return;
        }
        // Stays 0 when the response body is null, so the points passed on are 0 in that case.
        int bonusPoints = 0;
        if (jsonObj != null) {
            bonusPoints= JSON.toJavaObject(jsonObj, UploadInvitationCodeBean.class).inviteeBonusPoints;
        }
        // When invitationFrom is 1 the points go back to the caller as RESULT_OK. Otherwise
        // AbroadMainAct is brought forward to show the point dialog.
        if (val$target.invitationFrom == 1) {
            Intent intent = new Intent();
            intent.putExtra("key_invitation_point", bonusPoints);
            val$target.setResult(Activity.RESULT_OK, intent);
        } else {
            Context self = val$target;
            int tabHome = AbroadMainAct.TAB_HOME;
            Intent intent = new Intent(self, AbroadMainAct.class);
            // An existing main instance is reused and the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_show_get_point_dialog", true);
            intent.putExtra("extra_show_get_point_dialog_point", bonusPoints);
            self.startActivity(intent);
        }
        // Runs in both branches; with invitationFrom 1 this delivers RESULT_OK and the points to
        // the caller.
        val$target.finish();
    }
}

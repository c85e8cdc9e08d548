/*
 * Handles the registration reply for the set-password screen and does nothing once that activity
 * is destroyed or finishing. A failure shows the server message only for codes that
 * ErrorCodeFilter lists. A success saves the area code, shows a toast and logs in with the parsed
 * UserInfo. It then posts FinishLoginEvent, opens the next screen and finishes.
 */
package com.brarofen.abroad.ui.register;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydetro.login.model.UserInfo;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.R;
import com.brarofen.abroad.ui.me.AbroadInvitationCodeAct;

import org.greenrobot.eventbus.EventBus;
import event.FinishLoginEvent;
import app.core.ErrorCodeFilter;
import app.session.SessionManager;

final class RegisterResponseCallback implements OblatixCallBack.IRequestResponse {
    final AbroadSetPasswordActivity activity;

    RegisterResponseCallback(AbroadSetPasswordActivity abroadSetPasswordActivity) {
        this.activity = abroadSetPasswordActivity;
    }

    @Override
    public final void onFail(String code, String message, Object obj) {
        JSONObject response = (JSONObject) obj;
        // Codes in ErrorCodeFilter, e.g. 1006 for an account already registered, get no toast
        // from the network layer.
        if (ErrorCodeFilter.getErrorCodes().containsKey(code) && !this.activity.isDestroyed() && !this.activity.isFinishing()) {
            this.activity.showToastMessage(message, false);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject response = (JSONObject) obj;
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            if (this.activity.areaData != null) {
                // Stored only when an area was chosen, as the text of its telephone code.
                SpUtil.putString("pref_login_area_code", String.valueOf(this.activity.areaData.telephoneCode));
            }
            AbroadSetPasswordActivity abroadSetPasswordActivity = this.activity;
            abroadSetPasswordActivity.showToastResource(R.string.str_abroad_register_success, false);
            // The whole reply is parsed into UserInfo, which feeds both the login and the
            // invitation check below.
            UserInfo userInfo = JSON.toJavaObject(response, UserInfo.class);
            AbroadSetPasswordActivity.loginAfterSetPassword(this.activity, userInfo);
            EventBus.getDefault().post(new FinishLoginEvent());
            int points = userInfo.fillInvitationCodePoints;
            // Positive points, e.g. 50, open the invitation-code screen with from 2 and point 50;
            // zero or less opens the main screen.
            if (points > 0) {
                Activity hostActivity = this.activity;
                if (hostActivity != null) {
                    Intent intent = new Intent(hostActivity, AbroadInvitationCodeAct.class);
                    intent.putExtra("key_invitation_from", 2);
                    intent.putExtra("key_invitation_point", points);
                    hostActivity.startActivity(intent);
                }
            } else {
                SessionManager.getInstance().openAbroadMain(this.activity, false);
            }
            // Reached in both branches, after the next screen has been started.
            this.activity.finish();
        }
    }
}

/*
 * On a successful invite lookup, parses the response into an InviteInfoBean and opens
 * EmployeeInfoActivity with it, a page type and the code currently entered. The entry screen is
 * not finished, so it stays on the back stack. Nothing happens on failure or when the activity is
 * already finishing.
 */
package com.brarofen.abroad.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.InviteInfoBean;
import com.zenvarix.dorlerex.ui.EmployeeInfoActivity;

final class InviteInfoCallback implements OblatixCallBack.IRequestResponse {
    final EnterInvitationCodeActivity activity;

    public final void onSuccess(Object objData) {
        JSONObject object = (JSONObject)objData;
        if (!this.activity.isFinishing()) {
            InviteInfoBean infoBean = JSON.toJavaObject(object, InviteInfoBean.class);
            EnterInvitationCodeActivity codeActivity = this.activity;
            // The code is read when the response arrives, so edits made while the request was in
            // flight are what gets passed on.
            String invitationCode = codeActivity.getInvitationCode();
            int pageType = EmployeeInfoActivity.DEFAULT_PAGE_TYPE;
            Intent intent = new Intent(codeActivity, EmployeeInfoActivity.class);
            intent.putExtra("extra_page_type", 3);
            intent.putExtra("extra_data", infoBean);
            intent.putExtra("extra_invitation_code", invitationCode);
            codeActivity.startActivity(intent);
        }
    }

    public final void onFail(String errorCode, String errorMsg, Object objData) {
        JSONObject object = (JSONObject)objData;
    }

    InviteInfoCallback(EnterInvitationCodeActivity ctx) {
        this.activity = ctx;
    }
}

/*
 * Handles the reply to the member lookup sent from SearchNormalMemberAct. A failure with one
 * particular error code opens a two-button dialog whose confirm action, through
 * RegisterDialogListener, opens registration. A success is mapped to NormalMemberInfo and, by the
 * screen's fromEnterprise flag, is either returned to the caller as an activity result or shown on
 * a member detail screen.
 */
package com.zenvarix.app.workreport.activity.member;

import app.util.ToastUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.NormalMemberInfo;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.res5.StringIds;

final class QueryMemberCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    /**
     * Also read by RegisterDialogListener to start the registration screen.
     */
    final SearchNormalMemberAct activity;

    QueryMemberCallback(SearchNormalMemberAct searchnormalmemberact) {
        activity = searchnormalmemberact;
    }

    @Override
    public final void onFail(String errorCode, String msg, JSONObject response) {
        // member not found: offer registration
        if ("92201".equals(errorCode)) {
            final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity);
            dialog.setTitle(StringIds.member_not_normal);
            dialog.setOkText(StringIds.member_register);
            // The server's message text becomes the dialog body as sent.
            dialog.setBodyText(msg);
            dialog.setListener(new RegisterDialogListener(this, dialog));
            dialog.show();

        }
    }

    @Override
    public final void onSuccess(JSONObject result) {
        if (result != null) {
            // The reply can arrive after the user has left, so a closing screen is left alone.
            if (!activity.isFinishing()) {
                NormalMemberInfo memberInfo = JSON.toJavaObject(result, NormalMemberInfo.class);
                if (activity.fromEnterprise) {
                    // A null mapping gives a null name, so isVip stays false and the null member
                    // is still returned.
                    String enterpraseName = memberInfo == null ? null : memberInfo.enterpriseName;
                    boolean isVip = false;
                    if (enterpraseName != null && !TextUtils.isEmpty(enterpraseName)) {
                        // Only a non-empty enterprise name with audit status "0" or "1" marks a
                        // VIP; for example, name "X" with status "2" falls through and the member
                        // is returned.
                        if ("0".equals(memberInfo.auditStatus) || "1".equals(memberInfo.auditStatus)) {
                            isVip = true;
                        }
                    }

                    if (isVip) {//vip不能填写
                        ToastUtils.showToastResId(activity, StringIds.str_sydetro_vip_account_hint, false);
                    } else {
                        Intent intent = new Intent();
                        // The caller reads the member from the "member" extra along with
                        // RESULT_OK.
                        intent.putExtra("member", memberInfo);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                } else {
                    if (memberInfo != null) {
                        Intent intent = new Intent(activity, NormalMemberInfoAct.class);
                        intent.putExtra("extra_memberinfo", memberInfo);
                        // Carries the same franchisee-shop session flag that chose the query type
                        // in SearchNormalMemberAct.
                        intent.putExtra("extra_isnew", SessionManager.getInstance().getInitInfo().isFranchiseeShop());
                        activity.startActivity(intent);
                    }
                }
            }
        }

    }


}

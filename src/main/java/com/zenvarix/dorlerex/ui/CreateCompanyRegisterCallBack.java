/*
 * Handles the check of whether an email is already registered before a company customer is
 * created. When is_register is 0, a two-button dialog asks the user to confirm, and its confirm
 * button runs compressAndUploadImages through CreateCompanyDialogListener. Any other value uploads
 * at once. A body without is_register, a null body or a finishing activity leads to no action.
 */
package com.zenvarix.dorlerex.ui;

import android.view.Gravity;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.res9.StringResources;

final class CreateCompanyRegisterCallBack implements OblatixCallBack.IRequestResponse {
    final AbroadCreateCompanyCustomerAct activity;
    final String email;
    CreateCompanyRegisterCallBack(AbroadCreateCompanyCustomerAct act, String email) {
        this.activity = act;
        this.email = email;
    }
    @Override
    public void onSuccess(Object data) {
        JSONObject json = (JSONObject)data;
        if (!this.activity.isFinishing() && json != null && json.containsKey("is_register")) {
            if (json.getIntValue("is_register") == 0) {
                AbroadCreateCompanyCustomerAct act = this.activity;
                String email = this.email;
                // The dialog is built on first use and then reused, with only its body text set on
                // each call, so a second unregistered email shows the new address in the same
                // dialog.
                if (act.tertiaryDialog == null) {
                    act.tertiaryDialog = new CommonTwoButtonDialog(act);
                    act.tertiaryDialog.setBodyGravity(Gravity.CENTER);
                    act.tertiaryDialog.setButtonTexts(StringResources.str_ok, StringResources.str_cancel);
                    act.tertiaryDialog.setListener(new CreateCompanyDialogListener(act));
                }

                act.tertiaryDialog.setBodyText(act.getString(StringResources.str_unregister_email_dialog_text, new Object[]{email}));
                act.tertiaryDialog.show();
            } else {
                this.activity.compressAndUploadImages();
            }
        }

    }

    @Override
    public void onFail(String code, String msg, Object data) {
        JSONObject json = (JSONObject)data;
    }
}

/*
 * First step of unbinding. When the preceding request succeeds and the screen is still alive, it
 * shows a warning dialog with a red confirm button. That button's listener opens the final
 * confirmation.
 */
package com.zenvarix.customer.ui.crm;

import app.res9.StringResources;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;

final class UnbindConfirmCallBack implements OblatixCallBack.IRequestResponse {
    final CrmCompanyInfoAct activity;

    @Override
    public void onSuccess(Object result) {
        if (!activity.isFinishing()) {
            CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity);
            dialog.setBodyText(StringResources.unbind_alert_title);
            dialog.setOkText(StringResources.unbind_second_level);
            dialog.setOkTextRed();
            // The dialog is passed to its own listener so the listener can dismiss it.
            dialog.setListener(new UnbindConfirmListener(activity, dialog));
            dialog.show();
        }
    }

    @Override
    public void onFail(String code, String errorMessage, Object result) {
        activity.isFinishing();
    }

    UnbindConfirmCallBack(CrmCompanyInfoAct act) {
        super();
        activity = act;
    }
}

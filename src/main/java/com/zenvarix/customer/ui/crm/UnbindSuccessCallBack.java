/*
 * Runs after a successful unbind. If the screen is still alive, it shows a dialog with the success
 * text, and confirming that dialog leads back to the customer list through ToCustomerListListener.
 */
package com.zenvarix.customer.ui.crm;

import app.res9.StringResources;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dialog.CommonTwoButtonDialog;

final class UnbindSuccessCallBack implements OblatixCallBack.IRequestResponse {
    final CrmCompanyInfoAct activity;

    @Override
    public void onSuccess(Object result) {
        if (!activity.isFinishing()) {
            CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity);
            dialog.setBodyText(StringResources.unbind_success);
            dialog.setOkOnly(false);
            // The callback passes itself so the listener can reach the activity through this
            // callback's activity field.
            dialog.setListener(new ToCustomerListListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onFail(String code, String errorMessage, Object result) {
        activity.isFinishing();
    }

    UnbindSuccessCallBack(CrmCompanyInfoAct act) {
        super();
        activity = act;
    }
}

/*
 * Drives the confirm dialog for setting a partner admin on CustomerHomePageAct. Confirm closes
 * setAdminConfirmDialog and sends the request for value. Cancel reopens the set-admin fragment
 * with oldValue, so the earlier input is shown again.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.dialog.CommonTwoButtonDialog;

final class CustomerHomeDialogListener implements CommonTwoButtonDialog.CommonDialogListener {

    final CustomerHomePageAct activity;
    final String value;
    final String oldValue;

    CustomerHomeDialogListener(CustomerHomePageAct customerHomePageAct, String str, String fragmentValue) {
        this.activity = customerHomePageAct;
        this.value = str;
        this.oldValue = fragmentValue;
    }

    @Override
    public final void onConfirmClick() {
        activity.setAdminConfirmDialog.dismiss();
        CustomerHomePageAct.requestSetPartnerAdmin(activity, value);
    }

    @Override
    public final void onCancelClick() {
        CustomerHomePageAct.showSetAdminFragment(activity, oldValue);
    }
}

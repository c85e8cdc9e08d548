/*
 * Forwards the phone number entered and committed in an AdministratorDialog to
 * CustomerHomePageAct.requestStaffUserDetail; a cancel is ignored.
 */
package com.zenvarix.dorlerex.ui;

import app.ui.dialog.AdministratorDialog;

final class CustomerHomeItemCallbackC implements AdministratorDialog.AdministratorListener {

    final CustomerHomePageAct activity;

    CustomerHomeItemCallbackC(CustomerHomePageAct act) {
        activity = act;
    }

    @Override
    public final void onCommit(String phone) {
        CustomerHomePageAct.requestStaffUserDetail(activity, phone);
    }

    @Override
    public final void onCancel() {
    }
}

/*
 * Passes the phone number committed in an AdministratorDialog to
 * CustomerHomePageAct.requestStaffUserDetail, which looks up that staff user; cancel does nothing.
 */
package com.zenvarix.dorlerex.ui;

import app.ui.dialog.AdministratorDialog;

final class CustomerHomeItemCallbackA implements AdministratorDialog.AdministratorListener {

    final CustomerHomePageAct activity;

    CustomerHomeItemCallbackA(CustomerHomePageAct act) {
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

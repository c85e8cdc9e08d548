/*
 * Sends the phone number committed in an AdministratorDialog on to
 * CustomerHomePageAct.requestStaffUserDetail for a staff lookup; cancelling does nothing.
 */
package com.zenvarix.dorlerex.ui;

import app.ui.dialog.AdministratorDialog;

final class CustomerHomeItemCallbackB implements AdministratorDialog.AdministratorListener {

    final CustomerHomePageAct activity;

    CustomerHomeItemCallbackB(CustomerHomePageAct act) {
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

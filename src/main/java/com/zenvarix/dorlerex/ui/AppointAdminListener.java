/*
 * Confirm/cancel handler for the appoint-admin dialog. Confirm sends transferPartnerAdmin for the
 * shown employee's username and the screen's partnerCode, and AppointAdminCallback handles the
 * reply. Both buttons dismiss the dialog.
 */
package com.zenvarix.dorlerex.ui;

import app.res9.StringResources;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.network.ApiClient;

final class AppointAdminListener implements CommonTwoButtonDialog.CommonDialogListener {
    final EmployeeDetailActivity activity;
    /**
     * Read by AppointAdminCallback to decide between closing the screen and only refreshing.
     */
    final boolean finishAfter;


    @Override
    public final void onConfirmClick() {
        activity.doNetRequest(ApiClient.getApi().transferPartnerAdmin(activity.employee.username, activity.partnerCode), StringResources.loading, new AppointAdminCallback(this));
        activity.appointAdminDialog.dismiss();
    }

    AppointAdminListener(EmployeeDetailActivity activity, boolean finishAfter) {
        this.activity = activity;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onCancelClick() {
        activity.appointAdminDialog.dismiss();
    }
}

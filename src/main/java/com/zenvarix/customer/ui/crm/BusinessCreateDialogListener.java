/*
 * Handles the two buttons of a confirmation dialog on the customer detail screen. Cancel only
 * closes the dialog. Confirm closes it and opens the business-creation route with the customer's
 * number and name.
 */
package com.zenvarix.customer.ui.crm;

import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.router.RouterManager;

final class BusinessCreateDialogListener implements CommonTwoButtonDialog.CommonDialogListener {
    final CrmCustomerDetailActivity activity;
    final CommonTwoButtonDialog dialog;

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public void onConfirmClick() {
        dialog.dismiss();
        // The customer number and name are read from the activity at click time, so they belong to
        // the customer shown when the user confirms.
        RouterManager.getInstance().build("/business/create")
                         .withString("customerno", activity.customerNo)
                         .withString("customerName", activity.customerName)
                         .navigation();
    }

    BusinessCreateDialogListener(CrmCustomerDetailActivity act, CommonTwoButtonDialog dlg) {
        super();
        activity = act;
        dialog = dlg;
    }
}
